/*
 * Login reply exposing public mutable fields with no accessors. The two int fields default to 0
 * when unset.
 */
package com.selneno.app.base.network.response;

public class LoginResponse extends BaseResponse {
    public String id;
    public String user_name;
    public String user_pwd;
    public String user_money;
    public String user_money_format;
    public String program_title;
    public int user_login_status;
    public int bindsuccess;
}
