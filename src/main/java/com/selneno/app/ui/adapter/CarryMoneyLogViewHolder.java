/*
 * Caches the five text views of one log row, so the adapter looks them up only when the row is
 * inflated.
 */
package com.selneno.app.ui.adapter;

import android.widget.TextView;

class CarryMoneyLogViewHolder {
	final CarryMoneyLogAdapter adapter;
	TextView timeText;
	TextView bankNameText;
	TextView cardNoText;
	TextView statusText;
	TextView moneyText;

	CarryMoneyLogViewHolder(CarryMoneyLogAdapter adapter) {
		this.adapter = adapter;
	}
}
