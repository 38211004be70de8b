/*
 * Holds one user's account data in public mutable fields, so callers read and write them directly,
 * and Serializable lets an instance be serialized whole. Amounts and times are strings, with raw
 * and preformatted values side by side and nothing here deriving one from the other.
 */
package com.selneno.app.bean;

import java.io.Serializable;

public class User implements Serializable{

    public static int BID_BAOFUED = 1;
    public static int NOT_BID_BAOFUED = 0;
    //普通信息
    public String id;
    public String user_name;
    public String user_pwd;
    public String mobile;


    public int bindsuccess;
    public String group_name = null;//用户分组信息
    public String money_format = null;//格式化后的金额
    public String user_money; // 可用金额
    public String user_money_format; // 格式化后的可用金额
    public String money = null; // 资金余额
    public String lock_money_format = null; // 格式化后的冻结金额
    public String lock_money = null; // 冻结金额
    public String total_money = null; // 总资产
    public String total_money_format = null; // 格式化后的总资产
    public String create_time_format = null; // 格式化后的注册时间

    public String program_title;// 标的的名字
}
