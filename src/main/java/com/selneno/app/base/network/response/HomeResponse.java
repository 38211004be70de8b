/*
 * Extends InvestModel with a dealcids String array, which is stored and returned by reference
 * without copying.
 */
package com.selneno.app.base.network.response;

import com.selneno.app.bean.InvestModel;

public class HomeResponse extends InvestModel {
	String[] dealcids;

	public String[] getDealcids() {
		return dealcids;
	}

	public void setDealcids(String[] dealcids) {
		this.dealcids = dealcids;
	}
}
