/*
 * Opens ParticularsActivity for a tapped row of InvestingListFragment, passing the row's
 * InvestModel under "invest" and the list type under "type".
 */
package com.selneno.app.ui.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selneno.app.bean.InvestModel;
import com.selneno.app.ui.activity.ParticularsActivity;

class InvestingListItemClickListener implements AdapterView.OnItemClickListener {
    final InvestingListFragment outer;

    InvestingListItemClickListener(InvestingListFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(outer.getActivity(), ParticularsActivity.class);
        // The adapter's items must be InvestModel, or this cast throws.
        intent.putExtra("invest", (InvestModel) parent.getAdapter().getItem(position));
        // Type 1 marks this list; the repaid list sends 3 to the same screen.
        intent.putExtra("type", 1);
        outer.startActivity(intent);
    }
}
