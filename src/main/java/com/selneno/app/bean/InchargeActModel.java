/*
 * Response carrying two lists of payment options on top of BaseResponse. Both lists start null
 * until set, and the getters return the stored list itself, so changes by a caller are seen by
 * every holder of this object.
 */
package com.selneno.app.bean;

import com.selneno.app.base.network.response.BaseResponse;

import java.util.List;

public class InchargeActModel extends BaseResponse {

	private List<InchargeActBelow_paymentModel> below_payment;

	private List<InchargeActPayment_listModel> payment_list;

	public List<InchargeActBelow_paymentModel> getBelow_payment() {
		return below_payment;
	}

	public List<InchargeActPayment_listModel> getPayment_list() {
		return payment_list;
	}

	public void setBelow_payment(List<InchargeActBelow_paymentModel> below_payment) {
		this.below_payment = below_payment;
	}

	public void setPayment_list(List<InchargeActPayment_listModel> payment_list)
	{
		this.payment_list = payment_list;
	}
}
