package com.selneno.app.base.network;

import com.google.gson.reflect.TypeToken;
import com.selneno.app.bean.UserInfo;

/**
 * Used by loadUserInfo; three other tokens share this UserInfo target.
 */
final class UserInfoType extends TypeToken<UserInfo> {
}
