package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.base.network.response.HomeResponse;

/**
 * Used by requestHome; getType() yields HomeResponse for Gson parsing.
 */
final class HomeResponseType extends TypeToken<HomeResponse> {
}
