/*
 * Keeps process-wide session state in one Application object: the logged-in user, the entered
 * password and one shared Volley request queue. Callers reach it through getInstance, and logout
 * clears the user and password but keeps the queue.
 */
package com.selneno.app;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.selneno.app.bean.UserInfo;

/**
 * 应用入口：保存登录用户、密码与请求队列
 */
public class SelnenoApplication extends Application {
    private static SelnenoApplication instance;
    private UserInfo userInfo;
    private String password;
    private RequestQueue requestQueue;

    public static SelnenoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here rather than in a constructor, so getInstance returns null until the system has
        // run onCreate.
        instance = this;
    }

    /**
     * @return 登录用户，未登录时为null
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void savePassword(String password) {
        this.password = password;
    }

    /**
     * 退出登录：清除用户与密码
     */
    public void logout() {
        userInfo = null;
        password = null;
    }

    public RequestQueue getRequestQueue() {
        // Created on the first call and reused afterwards, so every request shares one queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }
}
