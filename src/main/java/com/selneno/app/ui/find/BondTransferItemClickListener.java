/*
 * Forwards a tapped bond transfer row to the fragment, which opens its detail screen.
 */
package com.selneno.app.ui.find;

import android.view.View;
import android.widget.AdapterView;

import com.selneno.app.bean.TransferActItemModel;

class BondTransferItemClickListener implements AdapterView.OnItemClickListener {

    final BondTransferListFragment fragment;

    BondTransferItemClickListener(BondTransferListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reading the row through the parent's own adapter keeps position aligned even if the
        // ListView wraps its adapter for a footer.
        TransferActItemModel item = (TransferActItemModel) parent.getAdapter().getItem(position);
        this.fragment.openDetail(item);
    }

}
