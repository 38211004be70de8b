/*
 * One news item kept as raw strings; unlike the response types it extends nothing, and create_time
 * stays text until a caller converts it.
 */
package com.selneno.app.base.network.response;

/**
 * 系统消息（news 的 item）
 */
public class GetNews {
	private String title;
	/**
	 * 发布时间，Unix 秒
	 */
	private String create_time;
	private String content;

	public String getTitle() {
		return title;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getContent() {
		return content;
	}
}
