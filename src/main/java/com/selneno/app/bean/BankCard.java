/*
 * Plain serializable holder for one bank card's details: an id, the card number, the bank name,
 * province, city, branch address and an image reference, all kept as strings. Each field is read
 * and written only through its own getter and setter, with no checks, so any string or null is
 * accepted and null is the default.
 */
package com.selneno.app.bean;

import java.io.Serializable;

public class BankCard implements Serializable {
	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 银行卡号
	 */
	private String bankcard = null;
	/**
	 * 银行的名称
	 */
	private String bank_name = null;

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public String getBankcard() {
		return bankcard;
	}

	public void setBankcard(String bankcard) {
		this.bankcard = bankcard;
	}

	/**
	 * These accessors use fields declared further down, which Java allows because field order in a
	 * class does not matter.
	 */
	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getBankzone() {
		return bankzone;
	}

	public void setBankzone(String bankzone) {
		this.bankzone = bankzone;
	}

	/**
	 * 所属省份名称
	 */
	private String province = null;
	/**
	 * 所属城市名称
	 */
	private String city = null;
	/**
	 * 开户行地址
	 */
	private String bankzone = null;
	/**
	 * 银行图片
	 */
	private String img = null;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

}
