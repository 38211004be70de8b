/*
 * Caches one invest row's views, including the round progress bar and the category icon, as the
 * row's tag, so they are looked up once per inflated row.
 */
package com.selneno.app.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selneno.app.view.RoundProgressBar;

class InvestViewHolder {
	final InvestAdapter adapter;
	TextView nameText;
	TextView rateText;
	TextView repayTimeText;
	TextView repayTimeTypeText;
	TextView minLoanMoneyText;
	RoundProgressBar progressBar;
	TextView progressText;
	Button actionButton;
	ImageView sortIcon;

	InvestViewHolder(InvestAdapter adapter) {
		this.adapter = adapter;
	}
}
