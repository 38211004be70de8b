/*
 * Read-only fee tier. Every value, including the price bounds, stays the text that was delivered,
 * and nothing here parses or compares them, so callers must convert before any range check.
 */
package com.selneno.app.bean;

/**
 * 提现手续费的一档（uc_bank 的 fee_config）
 */
public class BankFeeConfig {
	private String fee;
	private String fee_format;
	private String max_price;
	private String min_price;

	public String getFee() {
		return fee;
	}

	public String getFee_format() {
		return fee_format;
	}

	public String getMax_price() {
		return max_price;
	}

	public String getMin_price() {
		return min_price;
	}
}
