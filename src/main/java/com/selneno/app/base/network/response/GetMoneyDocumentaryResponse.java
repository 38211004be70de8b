/*
 * Paged reply of MoneyLog entries with a PageModel beside the base status fields. item and page
 * stay null until their setters run, so check them before use.
 */
package com.selneno.app.base.network.response;

import com.selneno.app.bean.MoneyLog;
import com.selneno.app.bean.PageModel;

import java.util.List;

public class GetMoneyDocumentaryResponse extends BaseResponse {
	private List<MoneyLog> item = null;
	private PageModel page = null;

	

	public List<MoneyLog> getItem() {
		return item;
	}

	public PageModel getPage() {
		return page;
	}

	public void setItem(List<MoneyLog> item) {
		this.item = item;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

}
