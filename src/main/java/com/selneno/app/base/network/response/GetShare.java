/*
 * Reply with two mobile-number strings and a URL beside the base status fields. Each is stored and
 * returned as given, and is null until set.
 */
package com.selneno.app.base.network.response;

public class GetShare extends BaseResponse {
	private String mobile;
	private String sharemobile;
	private String url;

	public GetShare() {
	}

	public String getMobile() {
		return mobile;
	}

	public String getSharemobile() {
		return sharemobile;
	}

	public String getUrl() {
		return url;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setSharemobile(String sharemobile) {
		this.sharemobile = sharemobile;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
