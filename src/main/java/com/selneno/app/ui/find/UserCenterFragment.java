/*
 * The user-center screen shows login state, account balances and menu items, and refreshes them
 * with a user-center request. Session state comes from the host activity's isLoggedIn and
 * getUserInfo. A fetched UserInfo is saved to SelnenoApplication, and the view updaters read it
 * back from there. Fetches start on view creation, resume, the login broadcast, event code 25,
 * request start and pull-to-refresh, and replies are told apart by random per-instance tags. The
 * fragment also owns the bind dialog, the share flow, and the avatar crop-and-circle path run
 * through onActivityResult.
 */
package com.selneno.app.ui.find;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.JsonSyntaxException;
import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.base.AppException;
import com.selneno.app.base.StatusResult;
import com.selneno.app.base.network.RequestManager;
import com.selneno.app.base.network.RequestMode;
import com.selneno.app.base.network.response.BaseResponse;
import com.selneno.app.base.network.response.FragmentRequestMode;
import com.selneno.app.base.network.response.GetShare;
import com.selneno.app.bean.UserInfo;
import com.selneno.app.ui.activity.LoginActivity;
import com.selneno.app.view.RoundImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UserCenterFragment extends BaseFragment {

    private PtrFrameLayout refreshLayout;
    private View notLoginView, userView;
    private TextView titleText;
    private TextView totalAssetText, lockMoneyText, useMoneyText, loadWaitRepayText;
    private ImageView newsImage;
    private View investmentItem, moneyDocumentaryItem, bankItem, rechargeItem, withdrawItem;
    private View userSettingItem, shareItem, vipItem;
    private RoundImageView avatarImage;

    private UserInfo userInfo;
    private CenterCallback callback;
    /**
     * A new random tag per instance; onRequestSuccess compares against these to tell a user-center
     * reply from a share reply.
     */
    private String userInfoTag = UUID.randomUUID().toString();
    private String shareTag = UUID.randomUUID().toString();
    LoginStateReceiver loginReceiver;
    private GetShare shareInfo;
    private String shareText = null;
    private String shareUrl = null;
    /**
     * Package-private so PullRefreshHandler can test whether this view can be pulled down.
     */
    LinearLayout contentView;

    private String param1;
    private String param2;

    private View.OnClickListener itemClickListener = new MenuClickListener(this);

    /**
     * Stores both strings under param1 and param2 in the arguments bundle, which onCreate reads
     * back; arguments survive the fragment being re-created.
     */
    public static UserCenterFragment newInstance(String param1, String param2) {
        UserCenterFragment fragment = new UserCenterFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public UserCenterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }

        // Registered on the host activity here and unregistered in onDestroy; the two calls must
        // stay paired, or the receiver outlives the fragment.
        loginReceiver = new LoginStateReceiver(this);
        IntentFilter filter = new IntentFilter(LoginActivity.LOGIN_SUCCESS_ACTION);
        getBaseActivity().registerReceiver(loginReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume while logged in; fetchUserInfo reads credentials from the
        // activity's user info, so it is not called when logged out.
        if (getBaseActivity().isLoggedIn()) {
            fetchUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getBaseActivity().unregisterReceiver(loginReceiver);
    }

    @Override
    public void onEvent(StatusResult result) {
        // Code 16 redraws from cached data without a request, 24 opens the dialog with the
        // registration title, and 25 starts a fresh fetch; other codes are ignored.
        if (16 == result.code) {
            updateUserInfoViews();
            updateMoneyViews();
        } else if (24 == result.code) {  //注册成功,显示开户提示框
            showDialog("注册成功");
        } else if (25 == result.code) {
            fetchUserInfo();
        }
    }

    private void initRefreshLayout(View view) {
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.material_style_ptr_frame);

        final MaterialHeader header = new MaterialHeader(getBaseActivity());
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and is as
        // tall as its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(20, 20, 20, 20);
        header.setPtrFrameLayout(refreshLayout);
        // The spinner shows for at least 1000 ms even if the reply is faster, and the header takes
        // 500 ms to close.
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setDurationToCloseHeader(500);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setPinContent(true);

        refreshLayout.setPtrHandler(new PullRefreshHandler(this));
    }


    /**
     * Called from the pull handler. When logged out, no request is sent, so refreshComplete must
     * be called here or the spinner keeps running.
     */
    void refreshData() {
        if (getBaseActivity().isLoggedIn()) {
            fetchUserInfo();
        } else {
            refreshLayout.refreshComplete();
        }
    }

    /**
     * Switches between the logged-out panel and the user panel, then fills the title with the user
     * name and the total assets. The application's stored UserInfo takes precedence over the
     * activity's copy when it exists.
     */
    void updateUserInfoViews() {
        boolean isLoggedIn = getBaseActivity().isLoggedIn();
        notLoginView.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        userView.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);

        if (isLoggedIn) {
            UserInfo userInfo = null;
            // A JsonSyntaxException while reading user info is printed and ends the update,
            // leaving later views with their old text.
            try {
                userInfo = getBaseActivity().getUserInfo();
                titleText.setText(userInfo.getUser_name());
                titleText.setTextColor(Color.WHITE);
                String mobile = userInfo.getMobile();
                if (mobile != null && mobile.length() == 11) {
                    mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
                }

                totalAssetText.setText(userInfo.getTotal_money_format());

                this.userInfo = SelnenoApplication.getInstance().getUserInfo();
                if (this.userInfo != null) {
                    mobile = this.userInfo.getMobile();
                    if (mobile != null && mobile.length() == 11) {
                        mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
                    }
                    totalAssetText.setText(this.userInfo.getTotal_money_format());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            titleText.setText("  ");
        }
    }

    /**
     * When logged in, fills the locked, usable and awaiting-repay amounts from the application's
     * UserInfo, and leaves them unchanged if none is stored. When logged out, puts -- in all four
     * amounts, total assets included.
     */
    void updateMoneyViews() {
        if (getBaseActivity().isLoggedIn()) {
            userInfo = SelnenoApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                lockMoneyText.setText(userInfo.getIps_lock_format());
                useMoneyText.setText(userInfo.getIps_balance_format());
                loadWaitRepayText.setText(userInfo.getLoad_wait_repay_money());
            }
        } else {
            totalAssetText.setText("--");
            lockMoneyText.setText("--");
            useMoneyText.setText("--");
            loadWaitRepayText.setText("--");
        }
    }

    /**
     * Skips a null userInfo, so the application's saved copy is never replaced by null.
     */
    private void saveUserInfo() {
        if (userInfo != null) {
            SelnenoApplication.getInstance().setUserInfo(userInfo);
        }
    }

    /**
     * Sends act uc_center with the stored user name under the email key and the stored password.
     * The reply returns to onRequestSuccess or onRequestError with userInfoTag. It dereferences
     * getUserInfo, so it needs a logged-in user.
     */
    void fetchUserInfo() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("act", "uc_center");
        param.put("email", getBaseActivity().getUserInfo().getUser_name());
        param.put("pwd", getBaseActivity().getUserInfo().getPwd());
        RequestMode requestMode = new FragmentRequestMode(this);
        requestMode.tag = userInfoTag;
        requestMode.params = param;
        RequestManager.requestUserCenter(requestMode);
    }

    /**
     * Initialises ShareSDK on each call and opens the one-key share sheet. shareUrl serves as both
     * the title link and the site link, and shareText as the body; onRequestSuccess sets both
     * before calling this.
     */
    private void showShareDialog() {
        ShareSDK.initSDK(getActivity());
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitleUrl(shareUrl);
        oks.setText(shareText);
        oks.setComment("");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(shareUrl);

        // 启动分享GUI
        oks.show(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    private void initNewsImage(View view) {
        newsImage = (ImageView) view.findViewById(R.id.news_image);
        newsImage.setOnClickListener(new NewsClickListener(this));
    }

    /**
     * Whenever the base class calls onRequestStart, a user-center fetch is sent if logged in.
     */
    @Override
    public void onRequestStart() {
        super.onRequestStart();
        //加载
        if (getBaseActivity().isLoggedIn()) {
            fetchUserInfo();
        }
    }

    /**
     * Uses the same credentials as fetchUserInfo but with act share and shareTag, plus isProgress.
     * The share sheet opens only from the matching branch of onRequestSuccess.
     */
    public void requestShare() {
        RequestMode requestMode = new FragmentRequestMode(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("act", "share");
        params.put("email", getBaseActivity().getUserInfo().getUser_name());
        params.put("pwd", getBaseActivity().getUserInfo().getPwd());
        requestMode.params = params;
        requestMode.tag = shareTag;
        requestMode.isProgress = true;
        RequestManager.requestShare(requestMode);
    }

    /**
     * Returns a bitmap the same size as the input, transparent except for a circle cut from the
     * centred square. For example, 200 wide by 100 high gives left 50, top 0, right 150, bottom
     * 100 and a corner radius of 50, which turns the rounded rectangle into a circle.
     */
    public Bitmap toCircleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Integer division happens before the float conversion, so an odd side of 101 gives a
        // radius of 50.
        float roundPx = height / 2;
        int left, top, right, bottom;
        // the centred square of the bitmap is cut out as a circle
        if (width > height) {
            left = (width - height) / 2;
            top = 0;
            right = left + height;
            bottom = height;
        } else if (height > width) {
            top = (height - width) / 2;
            bottom = top + width;
            roundPx = width / 2;
            left = 0;
            right = width;
        } else {
            bottom = height;
            right = width;
            top = 0;
            left = 0;
        }

        Bitmap output = Bitmap.createBitmap(width,
                height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(left, top, right, bottom);
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);

        // Clears the output to fully transparent so everything outside the circle stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps bitmap pixels only where the grey circle was drawn, so the grey serves only
        // as a mask.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rectangles are the same, so the picture is clipped but not scaled
        // or moved.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_backups, container, false);

        View titleBar = view.findViewById(R.id.toolbar);
        titleBar.setBackgroundColor(0xffea4745);
        titleText = (TextView) titleBar.findViewById(R.id.title_tx);
        // contentView is set before initRefreshLayout installs the handler that reads it during a
        // pull.
        contentView = (LinearLayout) view.findViewById(R.id.content_view);
        initRefreshLayout(view);

        notLoginView = view.findViewById(R.id.notlogin_view);
        userView = view.findViewById(R.id.user_view);

        investmentItem = view.findViewById(R.id.investment_item);
        moneyDocumentaryItem = view.findViewById(R.id.money_documentary_item);
        userSettingItem = view.findViewById(R.id.user_setting_item);
        shareItem = view.findViewById(R.id.share_item);
        bankItem = view.findViewById(R.id.bank_item);
        vipItem = view.findViewById(R.id.vip_item);
        withdrawItem = view.findViewById(R.id.withdraw_item);
        rechargeItem = view.findViewById(R.id.recharge_item);
        avatarImage = (RoundImageView) view.findViewById(R.id.avatar_img);

        investmentItem.setOnClickListener(itemClickListener);
        moneyDocumentaryItem.setOnClickListener(itemClickListener);
        userSettingItem.setOnClickListener(itemClickListener);
        shareItem.setOnClickListener(itemClickListener);
        bankItem.setOnClickListener(itemClickListener);
        vipItem.setOnClickListener(itemClickListener);
        rechargeItem.setOnClickListener(itemClickListener);
        withdrawItem.setOnClickListener(itemClickListener);

        totalAssetText = (TextView) view.findViewById(R.id.total_asset_tx);
        lockMoneyText = (TextView) view.findViewById(R.id.lock_money_tx);
        useMoneyText = (TextView) view.findViewById(R.id.use_money_tx);
        loadWaitRepayText = (TextView) view.findViewById(R.id.load_wait_repay_money_tx);

        //登录
        notLoginView.setOnClickListener(new LoginClickListener(this));

        // Draws the cached state first, then fetches fresh data when logged in. Every view above
        // must already be looked up, or these calls hit null fields.
        updateUserInfoViews();
        updateMoneyViews();
        if (getBaseActivity().isLoggedIn()) {
            fetchUserInfo();
        }

        initNewsImage(view);
        return view;
    }

    /**
     * Builds a dialog from dialog_bidbaofu with s as its title. The cancel view only dismisses it,
     * and the bid view opens AttestationNoActivity and then dismisses it. Used for an unbound
     * account from the menu and for event code 24.
     */
    void showDialog(String s) {
        final Dialog dialog = new Dialog(getBaseActivity(), R.style.ShareTheme);

        LayoutInflater inflater = LayoutInflater.from(getBaseActivity());
        View dialogView = inflater.inflate(R.layout.dialog_bidbaofu, null);
        TextView title_tx = (TextView) dialogView.findViewById(R.id.title_tx);
        title_tx.setText(s);

        View cancelView = dialogView.findViewById(R.id.cancel_view);
        View bidView = dialogView.findViewById(R.id.bid_view);

        cancelView.setOnClickListener(new DialogDismissListener(this, dialog));

        bidView.setOnClickListener(new AttestationClickListener(this, dialog));
        dialog.setContentView(dialogView);
        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the crop started by cropImage; codes 1 and 2 both feed an image into
        // that crop, and 110 reports a payment result.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    Uri uri = data.getData();
                    cropImage(uri);
                }

                break;

            case 2:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // Only RESULT_OK is handled, and only when test.jpg exists in the external
                        // storage root; otherwise nothing happens.
                        File temp = new File(Environment.getExternalStorageDirectory() + "/" + "test.jpg");
                        if (temp.exists()) {
                            Uri uri = Uri.fromFile(temp);
                            cropImage(uri);
                        }
                }
                break;
            case 110:
                String message;
                // A missing intent or missing extras counts as cancelled and shows the
                // cancellation message; otherwise the PAY_MESSAGE extra is shown.
                if (data != null && data.getExtras() != null) {
                    data.getExtras().getString("PAY_RESULT");
                    message = data.getExtras().getString("PAY_MESSAGE");
                } else {
                    message = "支付已被取消";
                }
                PayResultDialog payDialog = new PayResultDialog(this, getBaseActivity());
                payDialog.setMessage(message);
                payDialog.show();
                break;
            case 3:  //裁剪完成
                if (data != null) {

                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Log.w("test", "data");
                        // The crop returns its bitmap in the data extra because cropImage set
                        // return-data; it is circled before being shown in the avatar.
                        Bitmap bitmapOrg = extras.getParcelable("data");
                        avatarImage.setImageBitmap(toCircleBitmap(bitmapOrg));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestError(String tag, AppException e) {
        super.onRequestError(tag, e);
        // Completes the refresh whatever the tag, so a failed share request also closes a running
        // spinner.
        refreshLayout.refreshComplete();
    }

    @Override
    protected void onRequestSuccess(String tag, BaseResponse response) {
        if (tag.equals(userInfoTag)) {
            // The refresh ends on a user-center reply only; a share reply leaves any spinner as it
            // is.
            refreshLayout.refreshComplete();
            userInfo = (UserInfo) response;
            // Saved before the views update, because both updaters read UserInfo back from
            // SelnenoApplication, not from this field.
            saveUserInfo();
            updateUserInfoViews();
            updateMoneyViews();
        }

        if (tag.equals(shareTag)) {
            shareInfo = (GetShare) response;
            // The share sheet opens only when the returned share text is non-empty; an empty one
            // ends the flow without a message.
            if (shareInfo.getSharemobile().length() > 0) {
                shareText = shareInfo.getSharemobile();
                shareUrl = shareInfo.getUrl();
                showShareDialog();
            }
        }
    }

    /**
     * Asks the system crop activity for a 1:1 crop scaled to 150 by 150 and returned inline as
     * data. The result arrives in onActivityResult with request code 3.
     */
    private void cropImage(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }
}
