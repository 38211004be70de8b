package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.base.network.response.GetInvestListResponse;

/**
 * Used by loadInvestList; getType() yields GetInvestListResponse for Gson parsing.
 */
final class InvestListResponseType extends TypeToken<GetInvestListResponse> {
}
