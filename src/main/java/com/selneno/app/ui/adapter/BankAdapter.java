/*
 * Feeds a list of Bank objects to a ListView, one row per bank, showing its name and a remotely
 * loaded icon. The constructor builds one image loader with a white loading placeholder, and every
 * row uses it. getView reuses rows through a BankViewHolder stored as the row's tag, so child
 * views are looked up only when a row is first inflated.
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
import com.selneno.app.bean.Bank;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageLoader;

import java.util.ArrayList;

public class BankAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Bank> banks;
	private ImageLoader imageLoader;

	public BankAdapter(Context context, ArrayList<Bank> banks) {
		this.context = context;
		this.banks = banks;
		// While an icon downloads, this handler shows white; it is handed to the factory that
		// builds the loader every row uses.
		in.srain.cube.image.impl.DefaultImageLoadHandler options = new in.srain.cube.image.impl.DefaultImageLoadHandler(this.context);
		options.setLoadingImageColor(Color.WHITE);
		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(context, options);
	}

	public Bank getBank(int position) {
		return banks.get(position);
	}

	@Override
	public int getCount() {
		return banks.size();
	}

	@Override
	public Object getItem(int position) {
		return getBank(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final Bank bank = getBank(position);

		// Only fresh rows are inflated and wired. A recycled convertView already carries its
		// holder in the tag that is read below.
		if (convertView == null) {
			BankViewHolder holder = new BankViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_bank, null);
			holder.icon = (CubeImageView) convertView.findViewById(R.id.bank_img);
			holder.name = (TextView) convertView.findViewById(R.id.bank_name_tx);
			convertView.setTag(holder);
		}

		BankViewHolder holder = (BankViewHolder) convertView.getTag();

		// The icon path is joined to a fixed host after its first character is dropped, so
		// "/a.png" becomes host + "a.png". The path must be non-empty.
		holder.icon.loadImage(imageLoader, "https://www.p2p-platform.example" + bank.getIcon().substring(1));
		holder.name.setText(bank.getName());
		return convertView;
	}

}
