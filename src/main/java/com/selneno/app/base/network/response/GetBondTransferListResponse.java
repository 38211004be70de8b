/*
 * Paged response for the transfer list. item holds the rows of the current page, and page tells
 * which page it is and how many exist, so a caller can decide whether to ask for more.
 */
package com.selneno.app.base.network.response;

import com.selneno.app.bean.PageModel;
import com.selneno.app.bean.TransferActItemModel;

import java.util.List;

public class GetBondTransferListResponse extends BaseResponse {

	private List<TransferActItemModel> item;
	private PageModel page;

	public List<TransferActItemModel> getItem() {
		return item;
	}

	public PageModel getPage() {
		return page;
	}
}
