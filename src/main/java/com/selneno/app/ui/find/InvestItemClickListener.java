/*
 * Turns a tap on a row of the invest list into opening that row's detail screen. It reads the
 * tapped item from the list's own adapter by position and passes it to
 * InvestListFragment.openDetail.
 */
package com.selneno.app.ui.find;

import android.view.View;
import android.widget.AdapterView;

import com.selneno.app.bean.InvestModel;

class InvestItemClickListener implements AdapterView.OnItemClickListener {
    final InvestListFragment outer;

    InvestItemClickListener(InvestListFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InvestModel item = (InvestModel) parent.getAdapter().getItem(position);
        outer.openDetail(item);
    }
}
