/*
 * One selectable payment option: id, class name, description, logo, fee type and fee amount, all
 * strings, plus a selection flag for the chooser. Accessors store and return each value as is,
 * with no checks.
 */
package com.selneno.app.bean;

import java.io.Serializable;

public class InchargeActPayment_listModel implements Serializable
{

	private String	id			= null;
	private String	class_name	= null;
	private String	description	= null;
	private String	logo		= null;
	private String	fee_type	= null;
	/**
	 * The fee amount is kept as text beside its fee type, and nothing here parses or applies it.
	 */
	private String	fee_amount	= null;
	/**
	 * Selection flag, false on creation and changed only through setIsSelect, which is why its
	 * setter name differs from the getter isSelect.
	 */
	private boolean isSelect = false;

	public String getClass_name() {
		return class_name;
	}

	public String getDescription() {
		return description;
	}

	public String getFee_amount() {
		return fee_amount;
	}

	public String getFee_type() {
		return fee_type;
	}

	public String getId() {
		return id;
	}

	public String getLogo() {
		return logo;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFee_amount(String fee_amount) {
		this.fee_amount = fee_amount;
	}

	public void setFee_type(String fee_type) {
		this.fee_type = fee_type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}
}
