package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.bean.UserInfo;

/**
 * Used by requestRefreshUser; getType() yields UserInfo for Gson parsing.
 */
final class AccountInfoType extends TypeToken<UserInfo> {
}
