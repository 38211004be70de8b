/*
 * Field-only holder that InvestRecordAdapter.getView writes and reads; the text fields are
 * package-private so the adapter sets them directly, and the adapter reference is fixed at
 * construction.
 */
package com.selneno.app.ui.adapter;

import android.widget.TextView;

/**
 * Holds a row's TextViews, found once at inflation and kept as that row's tag.
 */
class InvestRecordViewHolder {

	//名称
	TextView nameText;
	//时间
	TextView timeText;
	// 利息
	TextView rateText;
	//兑付时间
	TextView endTimeText;
	// 应到帐
	TextView rateMoneyText;
	//累计收益
	TextView accrualText;
	// 投资、持有、兑付
	TextView capitalText;
	// 状态
	TextView stateText;
	
	final InvestRecordAdapter	adapter;

	InvestRecordViewHolder(InvestRecordAdapter adapter) {
		this.adapter = adapter;

	}
}
