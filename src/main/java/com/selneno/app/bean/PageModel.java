/*
 * Paging counts from a list response; both are ints, so an instance that nothing filled reads 0
 * for each.
 */
package com.selneno.app.bean;

/**
 * 分页信息
 */
public class PageModel {
	/**
	 * 当前页
	 */
	private int page;
	/**
	 * 总页数
	 */
	private int page_total;

	public int getPage() {
		return page;
	}

	public int getPage_total() {
		return page_total;
	}
}
