/*
 * Describes one top-up record: order and terminal ids, merchant id, amount, fees, credited money,
 * callback flag and times, all as strings. It neither extends BaseResponse nor implements
 * Serializable, unlike the other records in this package. Three constant pairs map a payment type
 * code to its display label.
 */
package com.selneno.app.bean;

/**
 * 充值记录
 */
public class Charge
{
	/**
	 * Each code constant has a matching _FORMAT constant with its label; codes 6, 7 and 4 name the
	 * Baofu WAP, mobile and general payment channels.
	 */
	public static final String PAYMENT_6 = "6";
	public static final String PAYMENT_6_FORMAT = "宝付WAP支付";
	public static final String PAYMENT_7 = "7";
	public static final String PAYMENT_7_FORMAT = "宝付手机支付";
	public static final String PAYMENT_4 = "4";
	public static final String PAYMENT_4_FORMAT = "宝付支付";
	/**
	 * Explicit empty no-argument constructor; every field starts as null.
	 */
	public Charge()
	{

	}

	/**
	 * 状态
	 */
	private String code;
	/**
	 * 交易订单ID
	 */
	private String order_id;
	// 终端标识
	private String terminal_id;
	/**
	 * 商户号
	 */
	private String merchant_id;
	/**
	 * 额外信息
	 */
	private String additional_info;
	/**
	 * 充值金额
	 */
	private String amount;
	/**
	 * 手续费
	 */
	private String fee;
	/**
	 * 手续费结算
	 */
	private String fee_taken_on;
	/**
	 * 商户手续费
	 */
	private String mer_fee;
	/**
	 * 进账金额
	 */
	private String incash_money;
	/**
	 * 是否已经回调
	 */
	private String is_callback;
	/**
	 * 成功时间
	 */
	private String succ_time;
	/**
	 * 创建时间
	 */
	private String create_time;
	/**
	 * ID
	 */
	private String id;
	/**
	 * 用户ID
	 */
	private String user_id;

	/**
	 * Accessors below store and return values unchanged, with no parsing or validation.
	 */
	public String getAdditional_info() {
		return additional_info;
	}

	public String getAmount() {
		return amount;
	}

	public String getCode() {
		return code;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getFee() {
		return fee;
	}

	public String getFee_taken_on() {
		return fee_taken_on;
	}

	public String getId() {
		return id;
	}

	public String getIncash_money() {
		return incash_money;
	}

	public String getIs_callback() {
		return is_callback;
	}

	public String getMer_fee() {
		return mer_fee;
	}

	public String getMerchant_id() {
		return merchant_id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getSucc_time() {
		return succ_time;
	}

	public String getTerminal_id() {
		return terminal_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setAdditional_info(String additional_info) {
		this.additional_info = additional_info;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public void setFee_taken_on(String fee_taken_on) {
		this.fee_taken_on = fee_taken_on;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIncash_money(String incash_money) {
		this.incash_money = incash_money;
	}

	public void setIs_callback(String is_callback) {
		this.is_callback = is_callback;
	}

	public void setMer_fee(String mer_fee) {
		this.mer_fee = mer_fee;
	}

	public void setMerchant_id(String merchant_id) {
		this.merchant_id = merchant_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setSucc_time(String succ_time) {
		this.succ_time = succ_time;
	}

	public void setTerminal_id(String terminal_id) {
		this.terminal_id = terminal_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
