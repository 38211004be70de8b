/*
 * Base for the app's activities. It wires every instance to the shared Volley request queue and
 * the event bus, sets up a toolbar title, and supplies toast, progress dialog and login helpers.
 * Network listeners built by createErrorListener and createResponseListener hold this activity.
 * Subclasses override onRequestResult and onRequestError, tell requests apart by tag and pass
 * unhandled cases to these defaults. Bus registration in onCreate is undone in onDestroy, which
 * also cancels this activity's pending requests.
 */
package com.selneno.app.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.base.AppException;
import com.selneno.app.base.StatusResult;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.bean.User;
import com.selneno.app.bean.UserInfo;

import java.lang.reflect.Type;

import de.greenrobot.event.EventBus;

/**
 * 所有Activity的基类
 */
public class BaseActivity extends AppCompatActivity {
    Dialog progressDialog;
    /**
     * Incremented on every showProgressDialog call.
     */
    int progressCount;
    Gson gson = new Gson();// 解析对象

	public RequestQueue requestQueue;


    /**
     * Each call makes a new listener bound to this activity and the given request mode.
     */
    public com.android.volley.Response.ErrorListener createErrorListener(RequestMode requestMode) {
        return new BaseErrorListener(this, requestMode);
    }

    /**
     * Pairs the request mode with the Type the response is expected as.
     */
    public com.android.volley.Response.Listener<String> createResponseListener(RequestMode requestMode, Type type) {
        return new BaseResponseListener(this, type, requestMode);
    }

    /**
     * 打印简短消息提示
     *
     * @param text 文本
     */
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 处理默认情况下失败请求接口
     *
     * @param tag  请求标志
     * @param exception 错误异常对象
     */
    protected void onRequestError(String tag, AppException exception) {
        // The default shows the error text; subclasses call this for errors they do not handle.
        Toast.makeText(this, exception.errorText, Toast.LENGTH_SHORT).show();
    }

    /**
     * 处理默认情况下成功请求接口
     *
     * @param tag  请求标志
     * @param baseResponse 请求返回的结果对象
     */
    protected void onRequestResult(String tag, BaseResponse baseResponse) {

    }

    /**
     * 打印较长时间消息提示
     *
     * @param text 文本
     */
    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * 得到用户信息
     *
     * @return
     */
    public UserInfo getUserInfo() {
        // Returns null when no user is stored, which is what isLoggedIn tests. isBankBound and the
        // request builders in subclasses dereference it, so they need a logged-in user.
        return SelnenoApplication.getInstance().getUserInfo();
    }

    /**
     * 判断用户账户是否已经成功绑定宝付托管账户
     *
     * @return
     */
    public boolean isBankBound() {
        return getUserInfo().getBindsuccess() == User.BID_BAOFUED;
    }

    /**
     * 是否已经登录
     *
     * @return true已经登录，false未登录
     */
    public boolean isLoggedIn() {
        return SelnenoApplication.getInstance().getUserInfo() != null;
    }

    /**
     * 创建进度对话框
     *
     * @return 进度对话框
     */
    public Dialog createProgressDialog() {
        progressDialog = new Dialog(this, R.style.indeterminate_dialog);
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_progressbar, null);
        progressDialog.setContentView(rootView);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }


    /**
     * 显示进度条对话框
     */
    public void showProgressDialog() {
        // The dialog is built once and reused for later calls.
        if (progressDialog == null) {
            progressDialog = createProgressDialog();
        }
        progressDialog.show();
        ++progressCount;
    }

    /**
     * 创建数据对象
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化Volley queue
        requestQueue = RequestManager.getInstance(this).getRequestQueue();
        // 注册事件总线
        EventBus.getDefault().register(this);
    }

    /**
     * 销毁，主要用于注销事件总线与取消请求队列中请求
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消当前上下文所有请求
        if (requestQueue != null) {
            // Cancels queued requests whose tag is this activity.
            requestQueue.cancelAll(this);
        }
        // 注销事件总线
        EventBus.getDefault().unregister(this);
    }

    /**
     * 从事件总线获取事件，一个参数
     *
     * @param event 事件
     */
    public void onEvent(StatusResult event) {

    }

    /**
     * 从事件总线获取事件，一个参数
     *
     * @param event 事件
     */
    public void onEventMainThread(StatusResult event) {

    }

    /**
     * 界面选中操作类型
     *
     * @param item 选中的项
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home (the up arrow) acts like back, and the event still goes on to super.
                onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private TextView titleView;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Layouts without a toolbar view keep the default action bar and skip the custom title.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            titleView = (TextView) toolbar.findViewById(R.id.title_tx);
            // The activity title moves into title_tx, and the built-in title is emptied through
            // super.setTitle, which skips the override below, so the title is not drawn twice.
            titleView.setText(getTitle());
            super.setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Updates only the custom title view; before setContentView, or with no toolbar, the call
        // has no effect.
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
