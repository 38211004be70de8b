package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.bean.UserInfo;

/**
 * Used by requestUserCenter; getType() yields UserInfo, like UserInfoType.
 */
final class SettingsInfoType extends TypeToken<UserInfo> {
}
