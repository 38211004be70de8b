/*
 * getType() yields GetCarryMoneyLogResponse, the response type used by requestCarryMoneyLog.
 */
package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.base.network.response.GetCarryMoneyLogResponse;

final class CarryMoneyLogResponseType extends TypeToken<GetCarryMoneyLogResponse> {
}
