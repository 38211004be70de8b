/*
 * Reply wrapping one list of GetNews entries over the base status fields; the list is null until
 * set.
 */
package com.selneno.app.base.network.response;

import java.util.ArrayList;

public class GetNewsResponse extends BaseResponse {
	private ArrayList<GetNews> item;

	public ArrayList<GetNews> getItem() {
		return item;
	}

	public void setItem(ArrayList<GetNews> item) {
		this.item = item;
	}
}
