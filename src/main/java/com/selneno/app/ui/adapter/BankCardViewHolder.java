/*
 * Caches one bank-card row's icon, name and end-number views, stored as that row's tag.
 */
package com.selneno.app.ui.adapter;

import android.widget.TextView;

import in.srain.cube.image.CubeImageView;

class BankCardViewHolder {
	final BankCardAdapter adapter;
	CubeImageView icon;
	TextView endNum;
	TextView name;

	BankCardViewHolder(BankCardAdapter adapter) {
		this.adapter = adapter;
	}

}
