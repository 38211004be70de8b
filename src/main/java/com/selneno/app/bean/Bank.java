/*
 * Read-only bank entry. It is Serializable with a fixed serialVersionUID, so serialized copies
 * stay readable while the field layout remains compatible.
 */
package com.selneno.app.bean;

import java.io.Serializable;

/**
 * 银行（uc_add_bank 的 item）
 */
public class Bank implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * 银行的名称
	 */
	private String name;
	/**
	 * 银行图标的路径
	 */
	private String icon;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}
}
