/*
 * Response wrapper that exposes one Deal read-only; no setter is declared.
 */
package com.selneno.app.base.network.response;

/**
 * deal_mobile 的返回：标的的最新融资情况
 */
public class DealMobile extends BaseResponse {
	private Deal deal;

	public Deal getDeal() {
		return deal;
	}
}
