/*
 * Lists transferable bonds in a ListView. Each row shows the bond's name, rate, remaining time,
 * amount and income text, plus an action button. The button is enabled or disabled depending on
 * the item's taker id. Each bind attaches a BondTransferClickListener holding that row's model,
 * which opens either the transfer confirmation screen or the login screen.
 */
package com.selneno.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.bean.TransferActItemModel;

import java.util.ArrayList;

public class BondTransferAdapter extends BaseAdapter {
	/**
	 * Package-visible so BondTransferClickListener can read it to start activities.
	 */
	Context context;
	private LayoutInflater inflater;
	private ArrayList<TransferActItemModel> items;

	public BondTransferAdapter(Context context, ArrayList<TransferActItemModel> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
	}

	public TransferActItemModel getTransferItem(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getTransferItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final TransferActItemModel model = getTransferItem(position);

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_listview_bond_transfer, null);
			BondTransferViewHolder holder = new BondTransferViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_tx);
			holder.rateText = (TextView) convertView.findViewById(R.id.rate_tx);
			holder.remainTimeText = (TextView) convertView.findViewById(R.id.remain_time_tx);
			holder.repayTimeTypeText = (TextView) convertView.findViewById(R.id.repay_time_type_tx);
			holder.transferAmountText = (TextView) convertView.findViewById(R.id.transfer_amount_tx);
			holder.interestText = (TextView) convertView.findViewById(R.id.lixi_tx);
			holder.actionButton = (Button) convertView.findViewById(R.id.bond_transfer_view);
			convertView.setTag(holder);
		}

		// Every field is rewritten on each bind, because a recycled row still shows the previous
		// item's values.
		BondTransferViewHolder holder = (BondTransferViewHolder) convertView.getTag();
		holder.nameText.setText(model.getName());
		holder.rateText.setText(model.getRate());
		holder.remainTimeText.setText(model.getRemain_time_format());
		holder.transferAmountText.setText(model.getTransfer_amount_format());
		holder.interestText.setText("收益: " + model.getTransfer_income_format() + "元");

		// Only a taker id of exactly "0" enables the button; any other id disables it and changes
		// the label. Both branches set text and enabled state, because a recycled row may arrive
		// in either state. The id must not be null.
		if (!model.getT_user_id().equals("0")) {
			holder.actionButton.setEnabled(false);
			holder.actionButton.setText("已承接");
		} else {
			holder.actionButton.setEnabled(true);
			holder.actionButton.setText("立即承接");
		}

		// A new listener is built on every bind, so a recycled button acts on the model now shown
		// and not the one it was first bound to.
		holder.actionButton.setOnClickListener(new BondTransferClickListener(this, model));

		return convertView;
	}
}
