/*
 * buildRequest falls back to this BaseResponse type whenever no type is given.
 */
package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.base.network.response.BaseResponse;

final class BaseResponseType extends TypeToken<BaseResponse> {
}
