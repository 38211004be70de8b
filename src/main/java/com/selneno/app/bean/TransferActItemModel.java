/*
 * Read-only record of one debt transfer offer as it was delivered. Most values come in raw and
 * display-formatted pairs, and all of them are strings, so numeric work needs parsing first. The
 * item is Serializable together with its nested TransferUser, so the whole item, transferor
 * included, can be serialized as one object.
 */
package com.selneno.app.bean;

import java.io.Serializable;

/**
 * 债权转让（transfer 的 item）
 */
public class TransferActItemModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	/**
	 * 年利率
	 */
	private String rate;
	/**
	 * 借款期限及其单位
	 */
	private String repay_time;
	private String repay_time_type_format;
	/**
	 * 剩余期限
	 */
	private String remain_time_format;
	/**
	 * 转让人
	 */
	private TransferUser user;
	/**
	 * 转让价格
	 */
	private String transfer_amount;
	/**
	 * Display text for the same price that transfer_amount holds raw.
	 */
	private String transfer_amount_format;
	/**
	 * 剩余本金、剩余利息、承接收益
	 */
	private String left_benjin_format;
	private String left_lixi_format;
	private String transfer_income_format;
	/**
	 * 下一还款日
	 */
	private String near_repay_time_format;
	private String description;
	/**
	 * 承接人，"0" 为尚未承接
	 */
	private String t_user_id;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getRate() {
		return rate;
	}

	public String getRepay_time() {
		return repay_time;
	}

	public String getRepay_time_type_format() {
		return repay_time_type_format;
	}

	public String getRemain_time_format() {
		return remain_time_format;
	}

	public TransferUser getUser() {
		return user;
	}

	/**
	 * Raw price for arithmetic; use transfer_amount_format for display.
	 */
	public String getTransfer_amount() {
		return transfer_amount;
	}

	public String getTransfer_amount_format() {
		return transfer_amount_format;
	}

	public String getLeft_benjin_format() {
		return left_benjin_format;
	}

	public String getLeft_lixi_format() {
		return left_lixi_format;
	}

	public String getTransfer_income_format() {
		return transfer_income_format;
	}

	public String getNear_repay_time_format() {
		return near_repay_time_format;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Kept as a string, so test it with "0".equals(...) rather than numerically or with ==.
	 */
	public String getT_user_id() {
		return t_user_id;
	}

	/**
	 * 转让人（transfer 的 item.user）
	 */
	public static class TransferUser implements Serializable {
		/**
		 * TransferUser must be Serializable too, or serializing the outer item would fail on its
		 * user field.
		 */
		private static final long serialVersionUID = 1L;

		private String user_name;

		public String getUser_name() {
			return user_name;
		}
	}
}
