/*
 * Paged reply of InvestModel items with a PageModel, the same shape as GetInvestResponse. item and
 * page start null, and the setters keep the given references.
 */
package com.selneno.app.base.network.response;

import com.selneno.app.bean.InvestModel;
import com.selneno.app.bean.PageModel;

import java.util.List;

public class GetInvestListResponse extends BaseResponse {

	private List<InvestModel> item = null;
	private PageModel page = null;

	public GetInvestListResponse(){
	}
	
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
