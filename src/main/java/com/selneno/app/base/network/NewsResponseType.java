package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.base.network.response.GetNewsResponse;

/**
 * Used by requestNews; getType() yields GetNewsResponse for Gson parsing.
 */
final class NewsResponseType extends TypeToken<GetNewsResponse> {
}
