/*
 * Opens ParticularsActivity for a tapped row of the repaid list, passing the row's InvestModel
 * under "invest" and type 3 under "type".
 */
package com.selneno.app.ui.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selneno.app.bean.InvestModel;
import com.selneno.app.ui.activity.ParticularsActivity;

class RepaidItemClickListener implements AdapterView.OnItemClickListener {
    final InvestingRepaidFragment fragment;

    RepaidItemClickListener(InvestingRepaidFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the list view's adapter, so position matches the rows on screen; the
        // items must be InvestModel.
        InvestModel invest = (InvestModel) parent.getAdapter().getItem(position);
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), ParticularsActivity.class);
        intent.putExtra("invest",invest);
        // 3 matches the adapter state this list uses; the investing list sends 1.
        intent.putExtra("type",3);
        fragment.startActivity(intent);
    }

}
