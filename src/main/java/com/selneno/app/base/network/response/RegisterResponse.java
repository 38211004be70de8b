/*
 * Registration reply with the same public fields as LoginResponse except bindsuccess.
 * user_login_status defaults to 0.
 */
package com.selneno.app.base.network.response;

public class RegisterResponse extends BaseResponse{
    public String id;
    public String user_name;
    public String user_pwd;
    public String user_money;
    public String user_money_format;
    public String program_title;
    public int user_login_status;
}
