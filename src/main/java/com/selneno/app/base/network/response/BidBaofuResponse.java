/*
 * Holds the extra fields of one server reply on top of the inherited response_code and show_err,
 * as a plain bean: each setter stores its value and each getter returns it unchanged, with no
 * checks or derived values. Until set, the String fields are null and the int fields are 0, so a 0
 * status cannot be told apart from one that was never set.
 */
package com.selneno.app.base.network.response;

public class BidBaofuResponse extends BaseResponse {
	private String acct_url;
	private String act;
	private String act_2;
	private String app_url;
	private int open_ips;
	private String program_title;
	private int status;
	private int user_login_status;

	public BidBaofuResponse() {
	}

	public String getAcct_url() {
		return acct_url;
	}

	public String getAct() {
		return act;
	}

	public String getAct_2() {
		return act_2;
	}

	public String getApp_url() {
		return app_url;
	}

	public int getOpen_ips() {
		return open_ips;
	}

	public String getProgram_title() {
		return program_title;
	}

	public int getStatus() {
		return status;
	}

	public int getUser_login_status() {
		return user_login_status;
	}

	public void setAcct_url(String acct_url) {
		this.acct_url = acct_url;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public void setAct_2(String act_2) {
		this.act_2 = act_2;
	}

	public void setApp_url(String app_url) {
		this.app_url = app_url;
	}

	public void setOpen_ips(int open_ips) {
		this.open_ips = open_ips;
	}

	public void setProgram_title(String program_title) {
		this.program_title = program_title;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUser_login_status(int user_login_status) {
		this.user_login_status = user_login_status;
	}

}
