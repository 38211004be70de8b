/*
 * Gives the fragments in this package a shared base: a progress dialog built on first use,
 * factories that wrap a RequestMode in Volley success and error listeners, and the hooks
 * onRequestSuccess and onRequestError, which subclasses override to react to results. The fragment
 * registers itself on the default greenrobot EventBus in onCreate and unregisters in onDestroy. So
 * the four onEvent methods receive StatusResult posts only between those two calls.
 */
package com.selneno.app.ui.find;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selneno.app.R;
import com.selneno.app.base.AppException;
import com.selneno.app.base.StatusResult;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.ui.activity.BaseActivity;

import java.lang.reflect.Type;

import org.codehaus.jackson.map.ObjectMapper;

public class BaseFragment extends Fragment {

	private ObjectMapper objectMapper = new ObjectMapper();
	
	Gson gson=new Gson();;
	Dialog progressDialog;
	
	/**
	 * Incremented once on every showProgressDialog call.
	 */
	int loadingCount;
	
	public BaseActivity getBaseActivity() {
		// The cast is unchecked, so the host activity must be a BaseActivity or this throws
		// ClassCastException; before the fragment is attached, getActivity returns null and so
		// does this.
		return (BaseActivity)getActivity();
	}
	
	public void onRequestStart() {
		
	}
	
	/**
	 * Always builds a new dialog and overwrites progressDialog, but showProgressDialog calls it
	 * only when none exists, so one dialog is reused across shows.
	 */
	public Dialog createProgressDialog() {
		progressDialog = new Dialog(getBaseActivity(), R.style.indeterminate_dialog);
		View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.dialog_progressbar, null);
		progressDialog.setContentView(view);
		progressDialog.setCanceledOnTouchOutside(false);
		return progressDialog;
	}
	
	public void showProgressDialog() {
		if(progressDialog == null) {
			progressDialog = createProgressDialog();
		}
		
		progressDialog.show();
		loadingCount++;
	}
	
	/**
	 * Both factories hand this fragment to the listener together with the request mode.
	 */
	public com.android.volley.Response.ErrorListener createErrorListener(RequestMode requestMode) {
		return new RequestErrorListener(this, requestMode);
	}
	
    public com.android.volley.Response.Listener<String> createResponseListener(RequestMode requestMode, Type resultType) {
        return new ResponseListener(this, resultType, requestMode);
    }
	
	/**
	 * 当请求出错时调这个方法，子类可重写此方法，在请求出错时处理一些逻辑
	 */
	protected void onRequestError(String tag, AppException exception) {
	    // By default the only handling is a short toast of the exception's errorText, so an
	    // override that skips super also drops the toast.
	    Toast.makeText(getBaseActivity(), exception.errorText, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 请求成功时调用这个方法，子类可重写此方法处理服务器返回的数据
	 */
	protected void onRequestSuccess(String tag, BaseResponse response) {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 注册事件总线
		de.greenrobot.event.EventBus.getDefault().register(this);
	}
	
	@Override
    public void onStart() {
	    super.onStart();

    }
	
	@Override
	public void onStop() {
		super.onStop();
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// 注销事件总线
		de.greenrobot.event.EventBus.getDefault().unregister(this);
	}

	/**
	 * Empty by default. EventBus chooses the delivery thread from the method name: plain onEvent
	 * runs on the posting thread, MainThread on the UI thread, BackgroundThread off the UI thread,
	 * and Async on a separate pool thread.
	 */
	public void onEvent(StatusResult statusResult) {
	}

	public void onEventMainThread(StatusResult statusResult) {

	}

	public void onEventBackgroundThread(StatusResult statusResult) {

	}

	public void onEventAsync(StatusResult statusResult) {

	}

	
	
}
