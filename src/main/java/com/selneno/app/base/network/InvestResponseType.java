/*
 * getType() yields GetInvestResponse, the response type used by requestInvest.
 */
package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.base.network.response.GetInvestResponse;

final class InvestResponseType extends TypeToken<GetInvestResponse> {
}
