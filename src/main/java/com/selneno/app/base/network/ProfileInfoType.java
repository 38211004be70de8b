package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.bean.UserInfo;

/**
 * Used by sendRegisterRequest; getType() yields UserInfo, like UserInfoType.
 */
final class ProfileInfoType extends TypeToken<UserInfo> {
}
