/*
 * Paged reply of InvestModel items and a PageModel, laid out like GetInvestListResponse but with
 * no explicit constructor. Both fields start null until set.
 */
package com.selneno.app.base.network.response;

import com.selneno.app.bean.InvestModel;
import com.selneno.app.bean.PageModel;

import java.util.List;

public class GetInvestResponse extends BaseResponse {

	private List<InvestModel> item = null;
	private PageModel page = null;

	public List<InvestModel> getItem() {
		return item;
	}

	public PageModel getPage() {
		return page;
	}

	public void setItem(List<InvestModel> item) {
		this.item = item;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

}
