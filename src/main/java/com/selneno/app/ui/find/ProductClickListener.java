/*
 * Handles taps on the investment list by opening a detail activity. The tapped article's HTML
 * content travels in the "content" extra.
 */
package com.selneno.app.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selneno.app.base.network.response.GetArticle;
import com.selneno.app.base.network.response.GetInvesmentResponse;
import com.selneno.app.ui.activity.FindDetailsActivity;
import com.selneno.app.ui.activity.FindDetailsTwoActivity;

class ProductClickListener implements AdapterView.OnItemClickListener {
    final InvestmentFragment fragment;
    final GetInvesmentResponse response;

    ProductClickListener(InvestmentFragment f,GetInvesmentResponse r)
    {
        this.fragment = f;
        this.response = r;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The row position is used directly as the index into getClasstz(), which matches because
        // that list has no header.
        GetArticle getArticle = response.getClasstz().get(position);
        // Only the second row opens FindDetailsTwoActivity. For example, tapping row 1 opens
        // FindDetailsTwoActivity, while rows 0 and 2 open FindDetailsActivity, both with the same
        // "content" key.
        if(position == 1)
        {
            intent.setClass(fragment.getActivity(), FindDetailsTwoActivity.class);
            Bundle  bundle = new Bundle();
            bundle.putString("content",
                    getArticle.getContent());
            intent.putExtras(bundle);
            // getActivity() above must be non-null, so the fragment must still be attached when
            // the tap arrives.
            fragment.startActivity(intent);
        }else
        {
            intent.setClass(fragment.getActivity(), FindDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("content", getArticle.getContent());
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }
}
