/*
 * Caches the icon and name views of one bank row, stored as the row's tag.
 */
package com.selneno.app.ui.adapter;

import android.widget.TextView;

import in.srain.cube.image.CubeImageView;

class BankViewHolder {
	final BankAdapter adapter;
	CubeImageView icon;
	TextView name;

	BankViewHolder(BankAdapter adapter) {
		this.adapter = adapter;
	}

}
