/*
 * getType() yields BidBaofuResponse, the response type used by requestBidBaofu.
 */
package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.base.network.response.BidBaofuResponse;

final class BidBaofuResponseType extends TypeToken<BidBaofuResponse> {
}
