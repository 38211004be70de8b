/*
 * getType() yields GetChargeListResponse, the response type used by requestChargeList.
 */
package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.base.network.response.GetChargeListResponse;

final class ChargeListResponseType extends TypeToken<GetChargeListResponse> {
}
