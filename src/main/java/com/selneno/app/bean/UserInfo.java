/*
 * Carries one user's account details as a BaseResponse subtype, exposing every private field
 * through a plain getter and setter pair. Amounts, balances and times are all strings, often
 * paired with a preformatted twin, and the class does no parsing, arithmetic or formatting of its
 * own. The only getter with logic is getLoad_wait_repay_money, which turns an empty or null value
 * into "0" and stores it back.
 */
package com.selneno.app.bean;

import android.text.TextUtils;

import com.selneno.app.base.network.response.BaseResponse;

public class UserInfo extends BaseResponse {

    /**
     * The only numeric field: it reads 0 until setBindsuccess is called, while every String field
     * reads null until set.
     */
    private int bindsuccess;
    private String create_time_format;
    private String group_name;
    private String id;
    private String idno;
    private String ips_acct_no;
    /**
     * The ips_ fields come in raw and _format pairs like the other amounts; nothing keeps a pair
     * in step, so updating one side leaves the other as it was.
     */
    private String ips_balance;
    private String ips_balance_format;
    private String ips_lock;
    private String ips_lock_format;
    private String ips_needstl;
    private String ips_needstl_format;
    /**
     * The only field given a default, and only lazily, by its getter.
     */
    private String load_wait_repay_money;
    private String lock_money;
    private String lock_money_format;
    private String mobile;
    private String money;
    private String money_format;
    private String open_ips;
    private String program_title;
    /**
     * Kept exactly as set and handed back unchanged by getPwd.
     */
    private String pwd;
    private String real_name;
    private String total_money;
    private String total_money_format;
    private String user_location;
    private String user_money;
    private String user_money_format;
    private String user_name;

    public int getBindsuccess() {
        return bindsuccess;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getId() {
        return id;
    }

    public String getIdno() {
        return idno;
    }

    public String getIps_acct_no() {
        return ips_acct_no;
    }

    public String getIps_balance() {
        return ips_balance;
    }

    public String getIps_balance_format() {
        return ips_balance_format;
    }

    public String getIps_lock() {
        return ips_lock;
    }

    public String getIps_lock_format() {
        return ips_lock_format;
    }

    public String getIps_needstl() {
        return ips_needstl;
    }

    public String getIps_needstl_format() {
        return ips_needstl_format;
    }

    /**
     * Returns the stored value, but first replaces null or an empty string with "0", so callers
     * never see an empty result from this getter. For example, after setLoad_wait_repay_money("")
     * the first call returns "0" and leaves the field holding "0"; a value of " " is not empty and
     * comes back as is.
     */
    public String getLoad_wait_repay_money() {
        if (TextUtils.isEmpty(load_wait_repay_money)) {
            // Writing the default back into the field means the getter changes state: later reads,
            // and anything that reads the field after this, see "0" rather than null.
            load_wait_repay_money = "0";
        }
        return load_wait_repay_money;
    }

    public String getLock_money() {
        return lock_money;
    }

    public String getLock_money_format() {
        return lock_money_format;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Unlike getLoad_wait_repay_money, this and the other amount getters return null when nothing
     * was set, so callers must handle that themselves.
     */
    public String getMoney() {
        return money;
    }

    public String getMoney_format() {
        return money_format;
    }

    public String getOpen_ips() {
        return open_ips;
    }

    public String getProgram_title() {
        return program_title;
    }

    public String getPwd() {
        return pwd;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getTotal_money_format() {
        return total_money_format;
    }

    public String getUser_location() {
        return user_location;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getUser_money_format() {
        return user_money_format;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setBindsuccess(int bindsuccess) {
        this.bindsuccess = bindsuccess;
    }

    public void setCreate_time_format(String create_time_format) {
        this.create_time_format = create_time_format;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public void setIps_acct_no(String ips_acct_no) {
        this.ips_acct_no = ips_acct_no;
    }

    public void setIps_balance(String ips_balance) {
        this.ips_balance = ips_balance;
    }

    public void setIps_balance_format(String ips_balance_format) {
        this.ips_balance_format = ips_balance_format;
    }

    public void setIps_lock(String ips_lock) {
        this.ips_lock = ips_lock;
    }

    public void setIps_lock_format(String ips_lock_format) {
        this.ips_lock_format = ips_lock_format;
    }

    public void setIps_needstl(String ips_needstl) {
        this.ips_needstl = ips_needstl;
    }

    public void setIps_needstl_format(String ips_needstl_format) {
        this.ips_needstl_format = ips_needstl_format;
    }

    /**
     * Accepts null or "" without complaint; the "0" default is applied only on the next call to
     * the getter, not here.
     */
    public void setLoad_wait_repay_money(String load_wait_repay_money) {
        this.load_wait_repay_money = load_wait_repay_money;
    }

    public void setLock_money(String lock_money) {
        this.lock_money = lock_money;
    }

    public void setLock_money_format(String lock_money_format) {
        this.lock_money_format = lock_money_format;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoney_format(String money_format) {
        this.money_format = money_format;
    }

    public void setOpen_ips(String open_ips) {
        this.open_ips = open_ips;
    }

    public void setProgram_title(String program_title) {
        this.program_title = program_title;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setTotal_money_format(String total_money_format) {
        this.total_money_format = total_money_format;
    }

    public void setUser_location(String user_location) {
        this.user_location = user_location;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public void setUser_money_format(String user_money_format) {
        this.user_money_format = user_money_format;
    }

    /**
     * Last setter; none of the setters validate or trim their input.
     */
    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
