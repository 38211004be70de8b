/*
 * Holds views for both home row layouts. Product rows fill the first seven fields and banner rows
 * fill the last four, leaving the rest null.
 */
package com.selneno.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class HomeViewHolder {
	final HomeAdapter adapter;
	TextView nameText;
	TextView rateText;
	TextView minLoanMoneyText;
	TextView repayTimeText;
	TextView needMoneyText;
	View buyView;
	TextView statusText;
	ImageView icon;
	TextView titleText;
	TextView contentText;
	LinearLayout itemLayout;

	HomeViewHolder(HomeAdapter adapter) {
		this.adapter = adapter;
	}
}
