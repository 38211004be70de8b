/*
 * Holds the views of one message row, filled by findViewById in NewsAdapter, plus its owning
 * adapter.
 */
package com.selneno.app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {
	ImageView image;
	TextView titleText;
	TextView dateText;
	TextView contentText;

	final NewsAdapter	adapter;

	NewsViewHolder(NewsAdapter adapter) {
		this.adapter = adapter;

	}

}
