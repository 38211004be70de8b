/*
 * Reply carrying two independent lists, the bank cards and the fee configuration entries, beside
 * the base status fields. Both start null and the setters store the given list reference, so
 * callers check for null first.
 */
package com.selneno.app.base.network.response;

import com.selneno.app.bean.BankCard;
import com.selneno.app.bean.BankFeeConfig;

import java.util.List;

public class GetBankListResponse extends BaseResponse {
	 private List<BankCard> bankcard_list = null;
	 private List<BankFeeConfig> fee_config = null;
	

	public List<BankCard> getBankcard_list() {
		return bankcard_list;
	}

	public List<BankFeeConfig> getFee_config() {
		return fee_config;
	}

	public void setBankcard_list(List<BankCard> bankcard_list) {
		this.bankcard_list = bankcard_list;
	}

	public void setFee_config(List<BankFeeConfig> fee_config) {
		this.fee_config = fee_config;
	}

}
