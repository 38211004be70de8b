/*
 * Holds one investment listing item from a network response and turns its raw string codes into
 * display text. Some setters fill a matching display field as they store a value: the deal status,
 * minimum purchase amount, progress, rate, repayment period unit and risk rank. The getters for
 * deal status, repayment mode and period unit work the text out when it is read. The deal status
 * text depends on is_wait and remain_time, so those must be set before
 * getDeal_status_format_string is called. isLoaning is set to true by setDeal_status and can be
 * set back to false by that getter.
 */
package com.selneno.app.bean;

import android.text.TextUtils;

import com.selneno.app.base.network.response.BaseResponse;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 投资标的物Model
 *
 */
public class InvestModel extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Card type values for the type field, which defaults to TYPE_INVEST; TYPE_IMAGE marks an
     * image card.
     */
    public final static int TYPE_INVEST = 1;// 投资列表
    public final static int TYPE_IMAGE = 2;// 图片

    /**
     * Integer status codes; deal_status itself is stored as a string and compared against string
     * literals, not against these constants.
     */
    public final static int STATUS_INVESTING = 1;// 投标中
    public final static int STATUS_CASH_DONE_INVEST = 3; // 流标
    public final static int STATUS_HOLDED_INVEST = 4; // 兑付中

    /**
     * 卡片类型
     */
    private int type = TYPE_INVEST;


    private String id = null;
    private String user_id = null;
    private String borrow_id;
    private String deal_status = null;// 标的状态：0.等待材料,1.融资中,2.满标,3.流标,4.兑付中,5.已还清
    private String u_load_money;
    private String cate_id;
    private String interest_bearing_time;
    private String start_date;
    private String end_date_new;
    /**
     * 标的名称
     */
    private String name = null;
    /**
     * 副标题
     */
    private String sub_name = null;
    private String borrow_amount;
    private String borrow_amount_format= null;
    private String load_money;
    private String buy_count;
    private String interest_settlement_time;
    private String bad_date = null;
    // 年利率
    private String rate = null;
    /**
     * Holds the rate text with a percent sign appended by setRate_foramt, so "8.5" is stored as
     * "8.5%".
     */
    private String rate_foramt = null;
    private float progress_point;// ：进度 保留小数点后两位
    private String progress_point_format= null;// ：进度 保留小数点后两位并含%
    // 借款期限
    private String repay_time = null;
    private String repay_time_type = null;// 借款期限方式（字符串），字段格式 0 天 其他 月
    /**
     * Filled by setRepay_time_type, or worked out lazily by getRepay_time_type_format if still
     * empty.
     */
    private String repay_time_type_format= null;
    private String risk_rank = null;// 风险等级，取值0 1 2
    private String risk_rank_format= null;// 风险等级的文字
    private String rate_foramt_w = null;
    private String min_loan_money = null;// 起购资金
    private String min_loan_money_format= null;// 起购资金
    /**
     * 还款模式
     */
    private int loantype;
    private String loantype_format= null;// 还款模式的文字
    /**
     * 清算时间
     */
    private String cleartime;
    /**
     * 流标 满标 兑付中 等描述
     */
    private String deal_status_format_string= null;
    /*** 简介描述描述 */
    private String description;
    private String is_faved= null;
    private long remain_time;// ：剩余时间，小于等于0为已过期
    // format 剩余时间
    private String remain_time_format= null;
    private String need_money= null;// ：剩余借款金额
    private String loantime;
    // 标的详情页的URL
    private String app_url = null;

    /**
     * Selection flag for list UI, set only through setSelect and not derived from any other field.
     */
    private boolean isSelect = false;

    /**
     * Returns true whenever is_wait is not 1, so the default value 0 counts as started.
     */
    public boolean isStart() {
        return this.is_wait == 1 ? false : true;//是否未开始  （1:未开始/0:已开始）
    }


    //-----是否未开始，1为是
    private int is_wait;
    //-----是否融资中
    private boolean isLoaning = false;



    /*Getter Setter*/

    public String getApp_url() {
        return app_url;
    }

    public String getBad_date() {
        return bad_date;
    }

    public String getBorrow_amount() {
        return borrow_amount;
    }

    public String getBorrow_amount_format() {
        return borrow_amount_format;
    }

    public String getBorrow_id() {
        return borrow_id;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getCleartime() {
        return cleartime;
    }

    public String getDeal_status() {
        return deal_status;
    }

    /**
     * 获取标的状态的字符串
     * @return
     */
    public String getDeal_status_format_string() {
        // Recomputes the text on every call and overwrites whatever setDeal_status or
        // setDeal_status_format_string stored. Status "1" is refined by is_wait and then
        // remain_time. With is_wait 1 the result is not started and isLoaning is cleared. With
        // is_wait 0 and remain_time 0 it is expired. With remain_time 3600 it is financing. An
        // empty or unrecognised code yields the invalid label here, whereas setDeal_status stores
        // the not-found label for the same input.
        if (!TextUtils.isEmpty(deal_status)) {
            if (deal_status.equals("3")) {
                deal_status_format_string = "流标";
            } else if (deal_status.equals("2")) {
                deal_status_format_string = "满标";
            } else if (deal_status.equals("1")) {
                if (!isStart()) { //如果未开始
                    deal_status_format_string = "未开始";
                    isLoaning = false;
                } else if (remain_time <= 0) {
                    deal_status_format_string = "已过期";
                } else {
                    deal_status_format_string = "融资中";
                }
            } else if (deal_status.equals("5")) {
                deal_status_format_string = "已还清";
            } else if (deal_status.equals("4")) {
                deal_status_format_string = "兑付中";
            } else if (deal_status.equals("0")) {
                deal_status_format_string = "等待材料";
            } else {
                deal_status_format_string = "已失效";
            }
        } else {
            deal_status_format_string = "已失效";
        }

        return deal_status_format_string;
    }

    public String getDescription() {
        return description;
    }

    public String getEnd_date_new() {
        return end_date_new;
    }

    public String getId() {
        return id;
    }

    public String getInterest_bearing_time() {
        return interest_bearing_time;
    }

    public String getInterest_settlement_time() {
        return interest_settlement_time;
    }

    public String getIs_faved() {
        return is_faved;
    }

    public String getLoad_money() {
        return load_money;
    }

    public String getLoantime() {
        return loantime;
    }

    public int getLoantype() {
        return loantype;
    }

    /**
     * 还款模式格式化
     * @return
     */
    public String getLoantype_format() {
        // Computed only while the cached text is empty, so after the first read a later
        // setLoantype does not change the result. The default loantype 0 maps to the first label.
        // Values outside 0 to 2 leave the field null unless setLoantype_format supplied text.
        if(TextUtils.isEmpty(loantype_format)){

            switch (loantype) {
                case 0:
                    loantype_format = "等额本息";
                    break;
                case 1:
                    loantype_format = "付息还本";
                    break;
                case 2:
                    loantype_format = "到期还本息";
                    break;
                default:
                    break;
            }
        }

        return loantype_format;
    }

    public String getMin_loan_money() {
        return min_loan_money;
    }

    public String getMin_loan_money_format() {
        return min_loan_money_format;
    }

    public String getName() {
        return name;
    }

    public String getNeed_money() {
        return need_money;
    }

    public float getProgress_point() {
        // Rounds to two decimals by formatting and parsing back, e.g. 33.456f becomes "33.46" and
        // then 33.46f. The pattern uses US symbols, so the decimal point parses in any locale.
        DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        return Float.parseFloat(df.format(progress_point));
    }

    public String getProgress_point_format() {
        return progress_point_format;
    }

    public String getRate() {
        return rate;
    }

    public String getRate_foramt() {
        return rate_foramt;
    }

    public String getRate_foramt_w() {
        return rate_foramt_w;
    }

    public long getRemain_time() {
        return remain_time;
    }

    public String getRemain_time_format() {
        return remain_time_format;
    }

    public String getRepay_time() {
        return repay_time;
    }

    public String getRepay_time_type() {
        return repay_time_type;
    }

    public String getRepay_time_type_format() {
        // Serves as a fallback when setRepay_time_type never ran or its result was cleared. Code
        // "0" means days and any other non-null code means months. A null code returns whatever
        // the field already holds.
        if(TextUtils.isEmpty(repay_time_type_format) && repay_time_type != null){

            repay_time_type_format = repay_time_type.equals("0") ? "天" :"个月";
        }


        return  repay_time_type_format;
    }

    public String getRisk_rank() {
        return risk_rank;
    }

    public String getRisk_rank_format() {
        return risk_rank_format;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getSub_name() {
        return sub_name;
    }

    public int getType() {
        return type;
    }

    public String getU_load_money() {
        return u_load_money;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isLoaning() {
        return isLoaning;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public void setBad_date(String bad_date) {
        this.bad_date = bad_date;
    }

    public void setBorrow_amount(String borrow_amount) {
        this.borrow_amount = borrow_amount;
    }

    public void setBorrow_amount_format(String borrow_amount_format) {
        this.borrow_amount_format = borrow_amount_format;
    }

    public void setBorrow_id(String borrow_id) {
        this.borrow_id = borrow_id;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setCleartime(String cleartime) {
        this.cleartime = cleartime;
    }

    /**
     * Precomputes the status text as a side effect of storing the code. Status "1" is always
     * labelled financing and sets isLoaning to true without looking at is_wait or remain_time. The
     * finer result comes only from getDeal_status_format_string. No other status resets isLoaning
     * to false.
     */
    public void setDeal_status(String deal_status) {
        this.deal_status = deal_status;

        if (!TextUtils.isEmpty(deal_status)) {
            if (deal_status.equals("3")) {
                deal_status_format_string = "流标";
            } else if (deal_status.equals("2")) {
                deal_status_format_string = "满标";
            } else if (deal_status.equals("1")) {
                deal_status_format_string = "融资中";
                isLoaning = true;
            } else if (deal_status.equals("5")) {
                deal_status_format_string = "已还清";
            } else if (deal_status.equals("4")) {
                deal_status_format_string = "兑付中";
            } else if (deal_status.equals("0")) {
                deal_status_format_string = "等待材料";
            } else {
                deal_status_format_string = "未找到";
            }
        } else {
            deal_status_format_string = "未找到";
        }
    }

    /**
     * A value stored here lasts only until getDeal_status_format_string runs, since that getter
     * rebuilds the field.
     */
    public void setDeal_status_format_string(String deal_status_format_string) {
        this.deal_status_format_string = deal_status_format_string;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd_date_new(String end_date_new) {
        this.end_date_new = end_date_new;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterest_bearing_time(String interest_bearing_time) {
        this.interest_bearing_time = interest_bearing_time;
    }

    public void setInterest_settlement_time(String interest_settlement_time) {
        this.interest_settlement_time = interest_settlement_time;
    }

    public void setIs_faved(String is_faved) {
        this.is_faved = is_faved;
    }

    public void setLoad_money(String load_money) {
        this.load_money = load_money;
    }

    /**
     * isLoaning can also change through setDeal_status and getDeal_status_format_string, so a
     * value set here may be overwritten by them.
     */
    public void setLoaning(boolean loaning) {
        isLoaning = loaning;
    }

    public void setLoantime(String loantime) {
        this.loantime = loantime;
    }

    /**
     * Does not clear loantype_format, so text cached by an earlier getLoantype_format call stays
     * in place.
     */
    public void setLoantype(int loantype) {
        this.loantype = loantype;
    }

    public void setLoantype_format(String loantype_format) {
        this.loantype_format = loantype_format;
    }

    public void setMin_loan_money(String min_loan_money) {
        this.min_loan_money = min_loan_money;
        // Builds the currency text only the first time a non-empty amount arrives. "100" becomes
        // "￥100". A later call with "200" keeps "￥100" unless setMin_loan_money_format replaces
        // it.
        if(min_loan_money_format == null && !TextUtils.isEmpty(min_loan_money)){
            min_loan_money_format = "￥" + min_loan_money;
        }

    }

    public void setMin_loan_money_format(String min_loan_money_format) {
        this.min_loan_money_format = min_loan_money_format;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeed_money(String need_money) {
        this.need_money = need_money;
    }

    public void setProgress_point(float progress_point) {
        this.progress_point = progress_point;
        // Only positive values update the text. 45.5f becomes "45.50%", while 0 or a negative
        // value keeps the previous text, null by default. This formatter uses the default locale's
        // symbols, unlike the US symbols in getProgress_point, so the decimal separator can differ
        // between the two.
        if(progress_point > 0){
            try {
                this.progress_point_format = new DecimalFormat("#0.00").format(progress_point) + "%";
            } catch (Exception e) {

            }
        }

    }

    public void setProgress_point_format(String progress_point_format) {
        this.progress_point_format = progress_point_format;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRate_foramt(String rate_foramt) {
        this.rate_foramt = rate_foramt;
        // A null rate is stored as null with no suffix; any other value gets "%" appended, so the
        // field never holds the bare number.
        if(this.rate_foramt != null){
            this.rate_foramt = this.rate_foramt + "%";
        }
    }

    public void setRate_foramt_w(String rate_foramt_w) {
        this.rate_foramt_w = rate_foramt_w;
    }

    /**
     * Read by getDeal_status_format_string, where zero or less turns an open financing status into
     * expired, so set it before reading the status text.
     */
    public void setRemain_time(long remain_time) {
        this.remain_time = remain_time;
    }

    public void setRemain_time_format(String remain_time_format) {
        this.remain_time_format = remain_time_format;
    }

    public void setRepay_time(String repay_time) {
        this.repay_time = repay_time;
    }

    public void setRepay_time_type(String repay_time_type) {
        this.repay_time_type = repay_time_type;
        // Code "0" gives days and every other non-null code gives months. A null code leaves the
        // previous text in place.
        if(this.repay_time_type != null){
            if (repay_time_type.equals("0")){
                this.repay_time_type_format = "天";
            }else{
                this.repay_time_type_format = "个月";
            }
        }
    }

    public void setRepay_time_type_format(String repay_time_type_format) {
        this.repay_time_type_format = repay_time_type_format;
    }

    public void setRisk_rank(String risk_rank) {
        this.risk_rank = risk_rank;
        // Maps "0", "1" and "2" to low, medium and high. Null or any other code leaves
        // risk_rank_format unchanged, so stale text from an earlier call can remain.
        if(this.risk_rank != null){
            if(this.risk_rank.equals("0")){
                this.risk_rank_format = "低";
            }else if(this.risk_rank.equals("1")){
                this.risk_rank_format = "中";
            }else if(this.risk_rank.equals("2")){
                this.risk_rank_format = "高";
            }
        }

    }

    public void setRisk_rank_format(String risk_rank_format) {
        this.risk_rank_format = risk_rank_format;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    /**
     * Expected to be TYPE_INVEST or TYPE_IMAGE, though any int is stored as given.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setU_load_money(String u_load_money) {
        this.u_load_money = u_load_money;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
