/*
 * Turns RequestMode descriptions into Volley requests and queues them. buildRequest settles the
 * response Type, defaulting to BaseResponse, asks the owning activity or fragment for success and
 * error listeners, picks POST or GET and the target URL, and wraps a PostRequest with its mode in
 * a NetworkRequest. enqueue adds that request to the application's queue and, when the mode asks
 * for progress, has the same owner show its progress dialog. The named request helpers differ only
 * in the TypeToken they pass, so adding an endpoint means choosing its response type and calling
 * the same two steps.
 */
package com.selneno.app.base.network;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.base.network.response.FragmentRequestMode;
import com.selneno.app.base.util.AppLogger;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

public class RequestManager {
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static RequestManager instance;
    private static Context context;
    private RequestQueue requestQueue;

    public RequestQueue getRequestQueue() {
        // Built on first use from the static context, so getInstance must have run first; a later
        // context change does not affect a queue that already exists.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    public static RequestManager getInstance(Context context) {
        if (instance == null)
            instance = new RequestManager();
        // Assigned even when the instance already exists, so the most recent caller's context is
        // the one kept.
        RequestManager.context = context;
        return instance;
    }

    public static NetworkRequest buildRequest(RequestMode requestMode) {
        // A null type makes the full overload fall back to BaseResponse.
        return buildRequest(requestMode, null);
    }

    /**
     * Requires an ActivityRequestMode or FragmentRequestMode; the result is only built here and is
     * not sent until it is passed to enqueue.
     */
    public static NetworkRequest buildRequest(RequestMode requestMode, Type type) {
        if (type == null) {
            type = new BaseResponseType().getType();
        }
        Response.Listener<String> listener = null;
        Response.ErrorListener errorListener = null;
        // Any other RequestMode falls to the fragment branch and fails the cast with
        // ClassCastException.
        if (requestMode instanceof ActivityRequestMode) {
            ActivityRequestMode activityRequestMode = (ActivityRequestMode) requestMode;
            // The owner builds both listeners; only the success listener is given the resolved
            // response type.
            listener = activityRequestMode.activity.createResponseListener(requestMode, type);
            errorListener = activityRequestMode.activity.createErrorListener(requestMode);
        } else {
            FragmentRequestMode fragmentRequestMode = (FragmentRequestMode) requestMode;
            listener = fragmentRequestMode.fragment.createResponseListener(requestMode, type);
            errorListener = fragmentRequestMode.fragment.createErrorListener(requestMode);
        }

        // POST goes to serverUrl when it is set, else to this endpoint (the selneno.server
        // setting, by default the platform's).
        String serverUrl = requestMode.serverUrl != null ? requestMode.serverUrl : System.getProperty("selneno.server", "https://www.app-service.example/mapi/index.php");
        // POST unless the mode asks for GET.
        int method = Request.Method.POST;
        // GET targets serverUrl instead, with params appended as a query string.
        if (requestMode.method == RequestMode.METHOD.GET) {
            // The default endpoint is dropped here, so a GET mode has to set serverUrl itself.
            serverUrl = requestMode.serverUrl;
            Map<String, Object> getParams = requestMode.params;
            // With null params the URL is used as is, with no question mark added.
            if (getParams != null) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("?");
                // Values are URL-encoded and appended in the map's iteration order, e.g.
                // {act=x, page=2} gives "?act=x&page=2".
                Iterator<String> keys = getParams.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    stringBuffer.append(key);
                    stringBuffer.append("=");
                    // Keys go in as given and only values are encoded; String.valueOf turns a null
                    // value into the text null.
                    stringBuffer.append(Uri.encode(String.valueOf(getParams.get(key))));
                    stringBuffer.append("&");
                }
                String query = stringBuffer.toString();
                // Drops the trailing ampersand; for an empty map the buffer is only the question
                // mark, which this also removes, leaving the URL unchanged.
                query = query.substring(0, query.length() - 1);
                serverUrl += query;
            }
            method = Request.Method.GET;

        }
        // The same PostRequest type is built for both methods, and it receives the params for GET
        // as well, after they were already put in the query.
        PostRequest postRequest = new PostRequest(method, serverUrl, listener, errorListener);
        postRequest.setParams(requestMode.params);
        if (requestMode.params != null) {
            // Params are logged only when present.
            AppLogger.log("Appcontext", "request:" + requestMode.params.toString());

        }
        NetworkRequest networkRequest = new NetworkRequest();
        networkRequest.request = postRequest;
        networkRequest.requestMode = requestMode;
        return networkRequest;
    }

    /**
     * 采用接口回调方式使用request请求
     */
    public static void executeActivity(ActivityRequestMode requestMode) {
        // Uses the default BaseResponse type, like execute.
        NetworkRequest networkRequest = buildRequest(requestMode);
        enqueue(networkRequest);
    }

    /**
     * 将request 装入请求队列
     */
    public static void enqueue(NetworkRequest networkRequest) {
        // The request goes to the queue held by SelnenoApplication.
        SelnenoApplication.getInstance().getRequestQueue().add(networkRequest.request);
        // isProgress defaults to false; the dialog is shown right after queuing, and as in
        // buildRequest a non-activity mode is cast to FragmentRequestMode.
        if (networkRequest.requestMode.isProgress) {
            if (networkRequest.requestMode instanceof ActivityRequestMode) {
                ((ActivityRequestMode) networkRequest.requestMode).activity.showProgressDialog();
            } else {
                ((FragmentRequestMode) networkRequest.requestMode).fragment.showProgressDialog();

            }
        }
    }


    public static void execute(RequestMode requestMode) {

        // Same as sendBaseRequest: default BaseResponse type, then queued.
        enqueue(RequestManager.buildRequest(requestMode));
    }

    /**
     * Takes only fragment modes; responses are typed as GetInvestListResponse.
     */
    public static void loadInvestList(FragmentRequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new InvestListResponseType().getType());
        enqueue(networkRequest);
    }

    /**
     * Fragment-only like loadInvestList; typed as GetBondTransferListResponse.
     */
    public static void loadBondTransferList(FragmentRequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new BondTransferListResponseType().getType());
        enqueue(networkRequest);
    }

    /**
     * loadUserInfo, sendRegisterRequest, requestUserCenter and requestRefreshUser all pass a
     * UserInfo type, each through its own token class.
     */
    public static void loadUserInfo(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new UserInfoType().getType());
        enqueue(networkRequest);
    }

    public static void sendRegisterRequest(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new ProfileInfoType().getType());
        enqueue(networkRequest);
    }

    public static void requestInvest(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new InvestResponseType().getType());
        enqueue(networkRequest);
    }

    public static void requestChargeList(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new ChargeListResponseType().getType());
        enqueue(networkRequest);
    }

    public static void requestCarryMoneyLog(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new CarryMoneyLogResponseType().getType());
        enqueue(networkRequest);
    }

    /**
     * Typed as GetBankListResponse, while requestAllBankList uses GetAllBanklistResponse.
     */
    public static void requestBankList(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new BankListResponseType().getType());
        enqueue(networkRequest);
    }

    /**
     * This and each other helper that passes no token use the BaseResponse default.
     */
    public static void sendBaseRequest(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode);
        enqueue(networkRequest);
    }

    public static void sendSavePasswordRequest(RequestMode requestMode) {

        NetworkRequest networkRequest = buildRequest(requestMode);
        enqueue(networkRequest);

    }

    public static void sendResetPasswordRequest(RequestMode requestMode) {

        NetworkRequest networkRequest = buildRequest(requestMode);
        enqueue(networkRequest);

    }

    public static void requestAllBankList(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new AllBankListResponseType().getType());
        enqueue(networkRequest);
    }

    public static void sendSaveBankCardRequest(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode);
        enqueue(networkRequest);

    }

    public static void sendWithdrawRequest(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode);
        enqueue(networkRequest);
    }

    public static void sendSavePayPasswordRequest(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode);
        enqueue(networkRequest);
    }

    public static void requestUserCenter(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new SettingsInfoType().getType());
        enqueue(networkRequest);
    }

    /**
     * Typed as GetInvesmentResponse.
     */
    public static void requestArticles(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new InvestmentResponseType().getType());
        enqueue(networkRequest);
    }

    public static void requestHome(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new HomeResponseType().getType());
        enqueue(networkRequest);

    }

    /**
     * Bids use the default BaseResponse type, unlike requestBidBaofu.
     */
    public static void sendBidRequest(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode);
        enqueue(networkRequest);

    }

    public static void requestNews(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new NewsResponseType().getType());
        enqueue(networkRequest);
    }

    public static void sendFeedbackRequest(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode);
        enqueue(networkRequest);
    }

    public static void sendTransferBidRequest(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode);
        enqueue(networkRequest);
    }

    /**
     * Typed as BaofuOrder.
     */
    public static void requestBaofuOrder(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new BaofuOrderType().getType());
        enqueue(networkRequest);

    }

    public static void requestShare(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new ShareType().getType());
        enqueue(networkRequest);

    }

    public static void requestDealMobile(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new DealMobileType().getType());
        enqueue(networkRequest);

    }

    /**
     * Typed as BidBaofuResponse.
     */
    public static void requestBidBaofu(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new BidBaofuResponseType().getType());
        enqueue(networkRequest);
    }

    /**
     * Typed as UserInfo through AccountInfoType.
     */
    public static void requestRefreshUser(RequestMode requestMode) {
        NetworkRequest networkRequest = buildRequest(requestMode, new AccountInfoType().getType());
        enqueue(networkRequest);
    }


}
