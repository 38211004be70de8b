package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.base.network.response.GetShare;

/**
 * Used by requestShare; getType() yields GetShare for Gson parsing.
 */
final class ShareType extends TypeToken<GetShare> {
}
