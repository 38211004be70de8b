/*
 * getType() yields GetAllBanklistResponse, the response type requestAllBankList passes to
 * buildRequest.
 */
package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.base.network.response.GetAllBanklistResponse;

final class AllBankListResponseType extends TypeToken<GetAllBanklistResponse> {
}
