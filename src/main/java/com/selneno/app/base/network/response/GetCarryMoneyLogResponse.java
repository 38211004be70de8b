/*
 * Paged reply: itemList holds the CarryMoneyLog entries and page holds the PageModel for the page.
 * Both are null until set, and the setters keep the passed references.
 */
package com.selneno.app.base.network.response;

import com.selneno.app.bean.CarryMoneyLog;
import com.selneno.app.bean.PageModel;

import java.util.List;

public class GetCarryMoneyLogResponse extends BaseResponse {
	 
	private List<CarryMoneyLog> itemList = null;
	private PageModel page = null;
	public GetCarryMoneyLogResponse(){
	}
	
	public List<CarryMoneyLog> getItemList() {
		return itemList;
	}
	public PageModel getPage() {
		return page;
	}
	public void setItemList(List<CarryMoneyLog> itemList) {
		this.itemList = itemList;
	}
	public void setPage(PageModel page) {
		this.page = page;
	}

}
