/*
 * Paged reply of Charge entries and a PageModel. Unlike its siblings, the fields are
 * package-private and typed as ArrayList, and both stay null until set.
 */
package com.selneno.app.base.network.response;

import com.selneno.app.bean.Charge;
import com.selneno.app.bean.PageModel;

import java.util.ArrayList;

public class GetChargeListResponse extends BaseResponse{
	ArrayList<Charge> itemList;
	PageModel page;

	public GetChargeListResponse() {
	}

	public ArrayList<Charge> getItemList() {
		return itemList;
	}

	public PageModel getPage() {
		return page;
	}

	public void setItemList(ArrayList<Charge> itemList) {
		this.itemList = itemList;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

}
