/*
 * Handles the action button of one bond-transfer row. When the application holds user info, it
 * opens ConfirmBondTransferActivity with the row's model under the "transfer_model" extra;
 * otherwise it opens LoginActivity. The model is fixed at construction, which is why the adapter
 * creates a fresh listener on each bind.
 */
package com.selneno.app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.selneno.app.SelnenoApplication;
import com.selneno.app.bean.TransferActItemModel;
import com.selneno.app.ui.activity.ConfirmBondTransferActivity;
import com.selneno.app.ui.activity.LoginActivity;

class BondTransferClickListener implements View.OnClickListener {
	final BondTransferAdapter adapter;
	final TransferActItemModel model;

	BondTransferClickListener(BondTransferAdapter adapter, TransferActItemModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		if (SelnenoApplication.getInstance().getUserInfo() != null) {
			Intent intent = new Intent(adapter.context, ConfirmBondTransferActivity.class);
			intent.putExtra("transfer_model", model);
			adapter.context.startActivity(intent);
		} else {
			adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
		}
	}

}
