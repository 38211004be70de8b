package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.base.network.response.GetInvesmentResponse;

/**
 * Used by requestArticles; getType() yields GetInvesmentResponse for Gson parsing.
 */
final class InvestmentResponseType extends TypeToken<GetInvesmentResponse> {
}
