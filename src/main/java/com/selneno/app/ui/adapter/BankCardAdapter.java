/*
 * Feeds the user's bank cards to a ListView using the same row layout as the bank list. The row's
 * icon is hidden and an extra field shows the card's last four characters. Rows are recycled
 * through a BankCardViewHolder kept in each row's tag, and only the bank name and end number
 * change per bind.
 */
package com.selneno.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.bean.BankCard;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageLoader;

import java.util.ArrayList;

public class BankCardAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<BankCard> cards;
	private ImageLoader imageLoader;

	public BankCardAdapter(Context context, ArrayList<BankCard> cards) {
		this.context = context;
		this.cards = cards;
		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(context);
		in.srain.cube.image.impl.DefaultImageLoadHandler options = new in.srain.cube.image.impl.DefaultImageLoadHandler(this.context);
		options.setLoadingImageColor(Color.WHITE);
		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(context, options);
	}

	public BankCard getBankCard(int position) {
		return cards.get(position);
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return getBankCard(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BankCard card = getBankCard(position);

		// Visibility is set only when a row is inflated. Rows recycled within this adapter come
		// from this same branch, so they keep the hidden icon and the visible end-number field.
		if (convertView == null) {
			BankCardViewHolder holder = new BankCardViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_bank, null);
			holder.icon = (CubeImageView) convertView.findViewById(R.id.bank_img);
			holder.icon.setVisibility(View.GONE);
			holder.name = (TextView) convertView.findViewById(R.id.bank_name_tx);
			holder.endNum = (TextView) convertView.findViewById(R.id.end_num_tx);
			holder.endNum.setVisibility(View.VISIBLE);
			convertView.setTag(holder);
		}

		BankCardViewHolder holder = (BankCardViewHolder) convertView.getTag();
		holder.name.setText(card.getBank_name());

		// A number of four or more characters is cut to its last four, so "123456789" becomes
		// "6789". Shorter numbers are shown whole after the prefix. The number must not be null.
		String number = card.getBankcard();
		if (number.length() >= 4) {
			number = number.substring(number.length() - 4, number.length());
		}
		holder.endNum.setText("尾号" + number);

		return convertView;
	}
}
