/*
 * Reply holding an email, ID number, real name and user name beside the base status fields, each
 * null until set.
 */
package com.selneno.app.base.network.response;

public class GetAutonym extends BaseResponse {
	private String email;
	private String idno;
	private String real_name;
	private String username;

	public GetAutonym() {
	}

	public String getEmail() {
		return email;
	}

	public String getIdno() {
		return idno;
	}

	public String getReal_name() {
		return real_name;
	}

	/**
	 * This accessor pair is named user_name while the field is username, so property-based and
	 * field-based mapping see different names.
	 */
	public String getUser_name() {
		return username;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setIdno(String idno) {
		this.idno = idno;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public void setUser_name(String username) {
		this.username = username;
	}

}
