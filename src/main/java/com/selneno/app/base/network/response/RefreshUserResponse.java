/*
 * Extends UserInfo and redeclares private fields, overriding the idno, ips_acct_no, real_name,
 * user_money and user_money_format accessors so they read and write the fields here, including
 * when called through a UserInfo reference. acct_url and ips_bill_no get new accessors of their
 * own. Values set through these overrides live only in this class's fields.
 */
package com.selneno.app.base.network.response;

import com.selneno.app.bean.UserInfo;

public class RefreshUserResponse extends UserInfo {

	private String user_money = null;
	private String user_money_format = null;
	private String idno = null;
	private String acct_url = null;
	private String real_name = null;
	/**
	 * Unlike the fields above, these two have no explicit null initialiser, but their default is
	 * the same.
	 */
	private String ips_acct_no;
	private String ips_bill_no;

	public String getAcct_url() {
		return acct_url;
	}

	@Override
	public String getIdno() {
		return idno;
	}

	@Override
	public String getIps_acct_no() {
		return ips_acct_no;
	}

	public String getIps_bill_no() {
		return ips_bill_no;
	}

	@Override
	public String getReal_name() {
		return real_name;
	}

	@Override
	public String getUser_money() {
		return user_money;
	}

	@Override
	public String getUser_money_format() {
		return user_money_format;
	}

	public void setAcct_url(String acct_url) {
		this.acct_url = acct_url;
	}

	@Override
	public void setIdno(String idno) {
		this.idno = idno;
	}

	@Override
	public void setIps_acct_no(String ips_acct_no) {
		this.ips_acct_no = ips_acct_no;
	}

	public void setIps_bill_no(String ips_bill_no) {
		this.ips_bill_no = ips_bill_no;
	}

	@Override
	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	@Override
	public void setUser_money(String user_money) {
		this.user_money = user_money;
	}

	@Override
	public void setUser_money_format(String user_money_format) {
		this.user_money_format = user_money_format;
	}

}
