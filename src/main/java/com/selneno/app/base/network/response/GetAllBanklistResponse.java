/*
 * Reply carrying a real_name and a list of Bank items beside the base status fields. Both start
 * null, so callers check them before iterating.
 */
package com.selneno.app.base.network.response;

import com.selneno.app.bean.Bank;

import java.util.List;

public class GetAllBanklistResponse extends BaseResponse {
	
	private String real_name = null;

	private List<Bank> item = null;
	

	

	public List<Bank> getItem() {
		return item;
	}

	public String getReal_name() {
		return real_name;
	}

	
	public void setItem(List<Bank> item) {
		this.item = item;
	}


	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

}
