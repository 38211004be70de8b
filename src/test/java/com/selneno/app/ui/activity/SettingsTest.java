/*
 * Covers the settings screen, reached from the my tab of MainActivity for the user set up by
 * TestServer.logIn(false). setUp builds MainActivity, waits for home, switches to the my tab,
 * waits for uc_center, then opens UserSettingActivity. The helpers each click a view and then idle
 * the main looper, so posted work is done before any assertion. rowsFeedbackAndLogout checks the
 * version row, the confirmed call to customer service, the order of feedback validation, and a
 * logout that clears the user and shows main's logged-out view. passwordScreens checks the
 * pay-password reset, then a login-password change that also logs the user out.
 */
package com.selneno.app.ui.activity;

import static com.selneno.app.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;

import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.TestServer;
import com.selneno.app.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** J15: the settings rows, the password screens, feedback and logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private TestServer server;
    private MainActivity main;
    private UserSettingActivity settings;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        UserInfo user = TestServer.logIn(false);
        user.setMobile("13800000000");
        // Registered before MainActivity is built. Its pwd value 123456 is the one the feedback,
        // pay-code and save-password requests are later checked to carry.
        server.on("uc_center", "{\"response_code\":1,\"user_name\":\"13800000000\",\"mobile\":\"13800000000\",\"pwd\":\"123456\"}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the launch request complete before the tab switch, which sends the uc_center
        // awaited next.
        server.await("home");
        ((RadioButton) main.findViewById(R.id.my_radiobtn)).setChecked(true);
        server.await("uc_center");
        settings = open(main, R.id.user_setting_item, UserSettingActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the latest toast text, whichever call produced it. That is why each consecutive
     * check in a test expects a different message: a click that shows no toast would otherwise
     * still pass.
     */
    private static String clickToast(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Asserts that the click started cls, then builds and fully sets up that activity from the
     * same intent so its extras reach it. Fails with a NullPointerException if the click started
     * nothing.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /**
     * The most recent dialog must be a support AlertDialog, or the cast throws.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsFeedbackAndLogout() throws Exception {
        assertEquals("当前为最新版本。", clickToast(settings, R.id.update_version_item));

        settings.findViewById(R.id.kefu_item).performClick();
        // The call intent appears only after the confirmation dialog's positive button is pressed.
        confirm();
        Intent call = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + settings.getString(R.string.kefu_phone), call.getDataString());

        server.on("feedback", "{\"response_code\":1}");
        FeedbackActivity feedback = open(settings, R.id.feedback_item, FeedbackActivity.class);
        // Validation runs in a fixed order: empty advice first, then empty email, then a malformed
        // one. Each step fixes only the field the previous toast named.
        assertEquals("请输入您的反馈意见", clickToast(feedback, R.id.button_feed_sumbit));
        type(feedback, R.id.feedback_content_et, "很好用");
        assertEquals("请输入邮箱", clickToast(feedback, R.id.button_feed_sumbit));
        // Has no dot after the at sign and is rejected; the next value adds one and passes.
        type(feedback, R.id.email_et, "bob@example");
        assertEquals("邮箱格式错误", clickToast(feedback, R.id.button_feed_sumbit));
        type(feedback, R.id.email_et, "bob@example.com");
        feedback.findViewById(R.id.button_feed_sumbit).performClick();
        Map<String, String> sent = server.await("feedback");
        assertEquals("反馈意见提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("很好用", sent.get("advice"));
        // The feedback request carries the profile password under the key password, not pwd.
        assertEquals("123456", sent.get("password"));
        assertTrue(feedback.isFinishing());

        settings.findViewById(R.id.logout_btn).performClick();
        confirm();
        // Logout clears the application's user and finishes settings. The MainActivity built in
        // setUp, still alive, then shows its logged-out view.
        assertNull(SelnenoApplication.getInstance().getUserInfo());
        assertTrue(settings.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.notlogin_view).getVisibility());
    }

    @Test
    public void passwordScreens() throws Exception {
        // Both handlers are registered before the screen opens, so neither request goes
        // unanswered.
        server.on("send_reset_pay_code", "{\"response_code\":1}");
        server.on("save_pay_pwd", "{\"response_code\":1}");
        UpdatePayPwdActivity pay = open(settings, R.id.reset_pay_pwd_item, UpdatePayPwdActivity.class);
        pay.findViewById(R.id.get_verification_code_btn).performClick();
        assertEquals("123456", server.await("send_reset_pay_code").get("pwd"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Submitting with no verification code is refused locally, before save_pay_pwd is sent.
        assertEquals("请输入输入验证码", clickToast(pay, R.id.update_login_pwd_btn));
        type(pay, R.id.verification_code_et, "111222");
        type(pay, R.id.newpaypwd_et, "654321");
        // Differs from the new password only in its last digit, to trigger the mismatch toast.
        type(pay, R.id.confirmpwd_et, "654320");
        assertEquals("输入的新交易密码与确认交易密码不一致", clickToast(pay, R.id.update_login_pwd_btn));
        type(pay, R.id.confirmpwd_et, "654321");
        pay.findViewById(R.id.update_login_pwd_btn).performClick();
        Map<String, String> sent = server.await("save_pay_pwd");
        // Only the code and the confirmation are checked from the saved request.
        assertEquals("111222", sent.get("mobile_code"));
        assertEquals("654321", sent.get("pay_pwd_confirm"));
        assertEquals("重置交易密码成功", ShadowToast.getTextOfLatestToast());

        server.on("uc_save_pwd", "{\"response_code\":1}");
        UpdatePwdActivity pwd = open(settings, R.id.update_login_pwd_item, UpdatePwdActivity.class);
        assertEquals("请输入原密码", clickToast(pwd, R.id.update_login_pwd_btn));
        type(pwd, R.id.oldpwd_et, "123456");
        type(pwd, R.id.newpwd_et, "abcdef");
        // A one-letter mismatch again triggers the refusal before uc_save_pwd is sent.
        type(pwd, R.id.confirmpwd_et, "abcdeg");
        assertEquals("输入的新密码与确认新密码不一致", clickToast(pwd, R.id.update_login_pwd_btn));
        type(pwd, R.id.confirmpwd_et, "abcdef");
        pwd.findViewById(R.id.update_login_pwd_btn).performClick();
        sent = server.await("uc_save_pwd");
        // The old password goes under pwd and the new one under user_pwd.
        assertEquals("123456", sent.get("pwd"));
        assertEquals("abcdef", sent.get("user_pwd"));
        // A successful login-password change clears the user and starts MainActivity. The
        // MainActivity from setUp already shows its logged-out view.
        assertNull(SelnenoApplication.getInstance().getUserInfo());
        assertEquals(MainActivity.class.getName(), shadowOf(pwd).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, main.findViewById(R.id.notlogin_view).getVisibility());
    }
}
