/*
 * Caches the text views and action button of one bond-transfer row, stored as the row's tag so
 * lookups happen once per inflated row.
 */
package com.selneno.app.ui.adapter;

import android.widget.Button;
import android.widget.TextView;

class BondTransferViewHolder {
	final BondTransferAdapter adapter;
	TextView nameText;
	TextView rateText;
	TextView remainTimeText;
	TextView repayTimeTypeText;
	TextView transferAmountText;
	TextView interestText;
	Button actionButton;

	BondTransferViewHolder(BondTransferAdapter adapter) {
		this.adapter = adapter;
	}

}
