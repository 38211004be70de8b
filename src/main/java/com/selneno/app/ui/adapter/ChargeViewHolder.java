/*
 * Caches the TextViews of one charge row so ChargeAdapter can rebind it without repeated
 * findViewById calls.
 */
package com.selneno.app.ui.adapter;

import android.widget.TextView;

class ChargeViewHolder {
	
	///时间
	TextView timeText;
	
	// 银行名称
	TextView bankNameText;
	
	// 银行卡末尾
	TextView cardEndText;
	
	// 充值、提现状态
	TextView statusText;
	
	// 金额
	TextView moneyText;
	
	final ChargeAdapter adapter;

	ChargeViewHolder(ChargeAdapter adapter) {
		this.adapter = adapter;

	}

}
