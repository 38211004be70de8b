/*
 * getType() yields DealMobile, the response type used by requestDealMobile.
 */
package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.base.network.response.DealMobile;

final class DealMobileType extends TypeToken<DealMobile> {
}
