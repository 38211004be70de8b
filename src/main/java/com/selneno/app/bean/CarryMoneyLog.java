/*
 * Record that ties a user and a bank card to an amount, a fee and a resulting money value,
 * together with bank details, four region levels, timestamps and a status with its display text.
 * Every field is a String, the numbers and times included, so callers must parse them before any
 * arithmetic, sorting or comparison. The accessors copy values in and out one to one with no
 * checks, so unset fields read as null.
 */
package com.selneno.app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding, removing
 * or retyping a field changes it for any stored serialized copies.
 */
public class CarryMoneyLog implements Serializable {
	private String id;
	private String code;
	private String msg;
	private String bank_id;
	private String bankcard;
	private String user_id;
	/**
	 * Amount, fee and money are separate strings; nothing here computes one from the others or
	 * checks that they agree.
	 */
	private String amount;
	private String fee;
	private String money;
	private String desc;
	private String real_name;
	/**
	 * Creation date, creation time and update time are kept as strings in whatever format they
	 * arrive in.
	 */
	private String create_date;
	private String create_time;
	private String update_time;
	private String bank_name;
	private String bankzone;
	/**
	 * Region levels one to four are independent strings; any of them may be null if it was not
	 * set.
	 */
	private String region_lv1;
	private String region_lv2;
	private String region_lv3;
	private String region_lv4;
	/**
	 * The raw status and its display text are stored separately, and nothing here keeps them in
	 * step, so setting one leaves the other unchanged.
	 */
	private String status;
	private String status_format;

	public String getAmount() {
		return amount;
	}

	public String getBank_id() {
		return bank_id;
	}

	public String getBank_name() {
		return bank_name;
	}

	public String getBankcard() {
		return bankcard;
	}

	public String getBankzone() {
		return bankzone;
	}

	public String getCode() {
		return code;
	}

	public String getCreate_date() {
		return create_date;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getDesc() {
		return desc;
	}

	public String getFee() {
		return fee;
	}

	public String getId() {
		return id;
	}

	public String getMoney() {
		return money;
	}

	public String getMsg() {
		return msg;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getRegion_lv1() {
		return region_lv1;
	}

	public String getRegion_lv2() {
		return region_lv2;
	}

	public String getRegion_lv3() {
		return region_lv3;
	}

	public String getRegion_lv4() {
		return region_lv4;
	}

	public String getStatus() {
		return status;
	}

	public String getStatus_format() {
		return status_format;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBank_id(String bank_id) {
		this.bank_id = bank_id;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public void setBankcard(String bankcard) {
		this.bankcard = bankcard;
	}

	public void setBankzone(String bankzone) {
		this.bankzone = bankzone;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public void setRegion_lv1(String region_lv1) {
		this.region_lv1 = region_lv1;
	}

	public void setRegion_lv2(String region_lv2) {
		this.region_lv2 = region_lv2;
	}

	public void setRegion_lv3(String region_lv3) {
		this.region_lv3 = region_lv3;
	}

	public void setRegion_lv4(String region_lv4) {
		this.region_lv4 = region_lv4;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatus_format(String status_format) {
		this.status_format = status_format;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

}
