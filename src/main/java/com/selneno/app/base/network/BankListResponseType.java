/*
 * getType() yields GetBankListResponse, the response type used by requestBankList.
 */
package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.base.network.response.GetBankListResponse;

final class BankListResponseType extends TypeToken<GetBankListResponse> {
}
