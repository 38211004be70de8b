/*
 * Bean for one investment's detail, extending BaseResponse and marked Serializable, where nearly
 * every member is a plain accessor over a field. Raw values and their display forms are kept side
 * by side (rate and rate_foramt, remain_time and remain_time_format, and so on) and are set
 * independently, so nothing keeps a pair in step. Only two getters compute anything:
 * getLoantype_format fills in a label from loantype when none was set, and getRepayTimeFormat
 * builds a duration string from repay_time and repay_time_type. A type field, defaulting to
 * TYPE_INVEST, lets a holder mark an instance as TYPE_IMAGE instead.
 */
package com.selneno.app.base.network.response;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 投资详情
 * 
 * 
 */
public class InvestDetail extends BaseResponse implements Serializable {

	/**
	 * Serializable although BaseResponse is not, so Java serialization skips response_code and
	 * show_err. After reading back, they hold 0 (equal to FAIL) and null.
	 */
	public static final int TYPE_IMAGE = 2;
	/**
	 * These are the two type markers. setType accepts any int, so values other than 1 and 2 are
	 * not rejected.
	 */
	public static final int TYPE_INVEST = 1;
	private String borrow_amount;// 借款金额
	private String borrow_id;
	private String buy_count;// 购买数量
	private int delaydate;
	private String enddate;
	private String load_money;
	private int loantype;
	private double mjrate;
	private long remain_time;
	private int repay_time_type;
	private int second;
	private String start_time;// 开始时间
	private int time;
	/**
	 * Starts as TYPE_INVEST, so an instance built without a setType call carries the investment
	 * marker.
	 */
	private int type = TYPE_INVEST;

	public String getApp_url() {
		return app_url;
	}

	public String getBorrow_amount() {
		return borrow_amount;
	}

	public String getBorrow_amount_format() {
		return borrow_amount_format;
	}

	public String getBorrow_id() {
		return borrow_id;
	}

	public String getBuy_count() {
		return buy_count;
	}

	public String getDeal_status() {
		return deal_status;
	}

	public int getDelaydate() {
		return delaydate;
	}

	public String getEnddate() {
		return enddate;
	}

	public String getId() {
		return id;
	}

	public String getIs_faved() {
		return is_faved;
	}

	public String getLoad_money() {
		return load_money;
	}

	public int getLoantype() {
		return loantype;
	}

	/**
	 * Computes and caches the label. When loantype_format is null or empty, loantype 0, 1 or 2
	 * selects one of three fixed labels and stores it in the field, so later calls return that
	 * value without looking at loantype again. Any other loantype leaves the field as it was, so
	 * the result is null or the empty string. A label set through setLoantype_format wins over
	 * loantype. Example: loantype 2 with no label stores and returns the third label, and a later
	 * setLoantype(0) still returns that same label.
	 */
	public String getLoantype_format() {
		if (TextUtils.isEmpty(loantype_format)) {
			switch (loantype) {
			case 0:
				loantype_format = "等额本息";
				break;
			case 1:
				loantype_format = "付息还本";
				break;
			case 2:
				loantype_format = "到期还本息";
				break;
			default:
				break;
			}
		}

		return loantype_format;
	}

	public String getMin_loan_money() {
		return min_loan_money;
	}

	public String getMin_loan_money_format() {
		return min_loan_money_format;
	}

	public double getMjrate() {
		return mjrate;
	}

	public String getName() {
		return name;
	}

	public String getNeed_money() {
		return need_money;
	}

	public String getProgress_point() {
		return progress_point;
	}

	public String getProgress_point_format() {
		return progress_point_format;
	}

	public String getRate() {
		return rate;
	}

	public String getRate_foramt() {
		return rate_foramt;
	}

	public long getRemain_time() {
		return remain_time;
	}

	public String getRemain_time_format() {
		return remain_time_format;
	}

	/**
	 * Builds a new string on each call from repay_time followed by a unit: repay_time_type 0 gives
	 * the day unit and any other value gives the month unit. Example: repay_time "12" with type 1
	 * gives "12个月", and with type 0 gives "12天". A null repay_time is appended as the text "null".
	 * repay_time_type_format is not used here.
	 */
	public String getRepayTimeFormat() {

		StringBuffer buffer = new StringBuffer();
		buffer.append(repay_time);
		if (repay_time_type == 0) {
			buffer.append("天");
		} else {
			buffer.append("个月");
		}
		return buffer.toString();
	}

	public String getRepay_time() {
		return repay_time;
	}

	public int getRepay_time_type() {
		return repay_time_type;
	}

	public String getRepay_time_type_format() {
		return repay_time_type_format;
	}

	/**
	 * Accessors for the inherited public response_code, named in the same bean style as the other
	 * members.
	 */
	public int getResponse_code() {
		return response_code;
	}

	public String getRisk_rank() {
		return risk_rank;
	}

	public String getRisk_rank_format() {
		return risk_rank_format;
	}

	public int getSecond() {
		return second;
	}

	public String getStart_time() {
		return start_time;
	}

	public String getSub_name() {
		return sub_name;
	}

	public int getTime() {
		return time;
	}

	public int getType() {
		return type;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setApp_url(String app_url) {
		this.app_url = app_url;
	}

	public void setBorrow_amount(String borrow_amount) {
		this.borrow_amount = borrow_amount;
	}

	public void setBorrow_amount_format(String borrow_amount_format) {
		this.borrow_amount_format = borrow_amount_format;
	}

	public void setBorrow_id(String borrow_id) {
		this.borrow_id = borrow_id;
	}

	public void setBuy_count(String buy_count) {
		this.buy_count = buy_count;
	}

	public void setDeal_status(String deal_status) {
		this.deal_status = deal_status;
	}

	public void setDelaydate(int delaydate) {
		this.delaydate = delaydate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_faved(String is_faved) {
		this.is_faved = is_faved;
	}

	public void setLoad_money(String load_money) {
		this.load_money = load_money;
	}

	/**
	 * Does not clear loantype_format, so a label already cached by getLoantype_format stays.
	 */
	public void setLoantype(int loantype) {
		this.loantype = loantype;
	}

	public void setLoantype_format(String loantype_format) {
		this.loantype_format = loantype_format;
	}

	public void setMin_loan_money(String min_loan_money) {
		this.min_loan_money = min_loan_money;
	}

	public void setMin_loan_money_format(String min_loan_money_format) {
		this.min_loan_money_format = min_loan_money_format;
	}

	public void setMjrate(double mjrate) {
		this.mjrate = mjrate;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNeed_money(String need_money) {
		this.need_money = need_money;
	}

	public void setProgress_point(String progress_point) {
		this.progress_point = progress_point;
	}

	public void setProgress_point_format(String progress_point_format) {
		this.progress_point_format = progress_point_format;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public void setRate_foramt(String rate_foramt) {
		this.rate_foramt = rate_foramt;
	}

	/**
	 * remain_time is stored as given, and remain_time_format is not recomputed from it.
	 */
	public void setRemain_time(long remain_time) {
		this.remain_time = remain_time;
	}

	public void setRemain_time_format(String remain_time_format) {
		this.remain_time_format = remain_time_format;
	}

	public void setRepay_time(String repay_time) {
		this.repay_time = repay_time;
	}

	public void setRepay_time_type(int repay_time_type) {
		this.repay_time_type = repay_time_type;
	}

	public void setRepay_time_type_format(String repay_time_type_format) {
		this.repay_time_type_format = repay_time_type_format;
	}

	public void setResponse_code(int response_code) {
		this.response_code = response_code;
	}

	public void setRisk_rank(String risk_rank) {
		this.risk_rank = risk_rank;
	}

	public void setRisk_rank_format(String risk_rank_format) {
		this.risk_rank_format = risk_rank_format;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setSub_name(String sub_name) {
		this.sub_name = sub_name;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * These fields are declared after the methods but are initialised like any others at
	 * construction; the explicit nulls match the default.
	 */
	private String id = null;
	private String user_id = null;
	private String deal_status = null;
	private String name = null;
	private String sub_name = null;
	private String borrow_amount_format = null;
	private String rate = null;
	private String progress_point = null;
	private String progress_point_format = null;
	private String repay_time = null;
	private String repay_time_type_format = null;
	private String risk_rank = null;
	private String risk_rank_format = null;
	private String rate_foramt = null;
	private String min_loan_money = null;
	private String min_loan_money_format = null;
	private String loantype_format = null;
	private String is_faved = null;
	private String remain_time_format = null;
	private String need_money = null;
	private String app_url = null;

}
