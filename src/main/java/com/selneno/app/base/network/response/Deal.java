/*
 * Serializable bean for one loan that sits outside the response base class, so it carries no
 * response_code or show_err. Every field is a String, and each accessor stores or returns it as
 * is, so any field may be null and nothing is parsed or checked here.
 */
package com.selneno.app.base.network.response;

import java.io.Serializable;

/**
 * 借款详情
 */
public class Deal implements Serializable {
    /**
     * Money amounts and counts stay as text. A caller doing arithmetic must parse them itself, and
     * Double.parseDouble throws on null or non-numeric text.
     */
    private String borrow_amount;
    private String buy_count;
    private String id;
    private String load_money;
    private String min_loan_money;
    private String name;
    private String need_money;
    /**
     * The rate is text too, and this class fixes no unit or scale for it.
     */
    private String rate;
    /**
     * 还款周期
     */
    private String repay_time;
    /**
     * 还款周期单位
     */
    private String repay_time_type_format;

    public String getBorrow_amount() {
        return borrow_amount;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public String getId() {
        return id;
    }

    public String getLoad_money() {
        return load_money;
    }

    public String getMin_loan_money() {
        return min_loan_money;
    }

    public String getName() {
        return name;
    }

    public String getNeed_money() {
        return need_money;
    }

    public String getRate() {
        return rate;
    }

    public String getRepay_time() {
        return repay_time;
    }

    public String getRepay_time_type_format() {
        return repay_time_type_format;
    }

    public void setBorrow_amount(String borrow_amount) {
        this.borrow_amount = borrow_amount;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoad_money(String load_money) {
        this.load_money = load_money;
    }

    public void setMin_loan_money(String min_loan_money) {
        this.min_loan_money = min_loan_money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeed_money(String need_money) {
        this.need_money = need_money;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * Paired with repay_time_type_format, but the two are set separately and nothing here keeps
     * them consistent.
     */
    public void setRepay_time(String repay_time) {
        this.repay_time = repay_time;
    }

    public void setRepay_time_type_format(String repay_time_type_format) {
        this.repay_time_type_format = repay_time_type_format;
    }
}
