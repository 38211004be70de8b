/*
 * Walks login, registration and password reset through real activities against a TestServer. Each
 * screen is built with Robolectric from the intent its predecessor started, fields are filled with
 * type, and taps go through click, which idles the main looper. server.await then waits until a
 * request has been sent and answered before the asserts check sent parameters, toasts and the
 * application's stored user. Every test starts logged out with a new server and stops it in
 * tearDown.
 */
package com.selneno.app.ui.activity;

import static com.selneno.app.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.selneno.app.R;
import com.selneno.app.SelnenoApplication;
import com.selneno.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** J7: login, registration and password reset. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A successful account reply, used by the second login and by the user-centre request.
     */
    private static final String USER = "{\"response_code\":1,\"user_name\":\"13800000000\",\"mobile\":\"13800000000\",\"pwd\":\"123456\",\"total_money_format\":\"¥50,000.00\"}";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // Starting logged out is what lets the failed login below assert that no user info is
        // stored.
        SelnenoApplication.getInstance().logout();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // idle runs only the tasks already due and never moves the clock, so work waiting on the
        // network still needs server.await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with the expected class name if the tap started a different screen; if nothing
        // started, next is null and getComponent throws.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    @Test
    public void loginFromUserCentre() throws Exception {
        server.on("login", "{\"response_code\":0,\"show_err\":\"用户名或密码错误\"}");
        server.on("uc_center", USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No answer is registered for the home act, so it gets the server's unknown-act failure;
        // this only lets that exchange finish before the tabs change.
        server.await("home");
        ((RadioButton) main.findViewById(R.id.my_radiobtn)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.notlogin_view);
        LoginActivity login = next(main, LoginActivity.class);

        type(login, R.id.user_name_et, "13800000000");
        click(login, R.id.login_btn);
        // With the password field still empty, the screen shows the toast asking for both account
        // and password.
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.pwd_et, "bad");
        click(login, R.id.login_btn);
        // The failed login sends the typed password as pwd, shows the server's show_err text and
        // stores no user.
        assertEquals("bad", server.await("login").get("pwd"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(SelnenoApplication.getInstance().getUserInfo());

        server.on("login", USER);
        type(login, R.id.pwd_et, "123456");
        // Without this, await would return the failed login recorded above instead of waiting for
        // the new one.
        server.requests.clear();
        click(login, R.id.login_btn);
        Map<String, String> sent = server.await("login");
        // The user name field goes out under the email parameter.
        assertEquals("13800000000", sent.get("email"));
        assertEquals("123456", sent.get("pwd"));
        assertTrue(login.isFinishing());
        assertEquals("123456", SelnenoApplication.getInstance().getUserInfo().getPwd());
        // the login broadcast makes the user centre ask for the account
        assertEquals("123456", server.await("uc_center").get("pwd"));
        // Once the user-centre answer arrives, the logged-in panel of the user tab is visible.
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.user_view).getVisibility());
    }

    @Test
    public void registerThenLoggedIn() throws Exception {
        server.on("send_register_code", "{\"response_code\":1}");
        server.on("register", "{\"response_code\":1,\"user_name\":\"13700000000\",\"mobile\":\"13700000000\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.register_view);
        RegisterActivity reg = next(login, RegisterActivity.class);

        click(reg, R.id.get_verification_code_btn);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of a full number, so the format check rejects it with its own
        // toast.
        type(reg, R.id.user_name_et, "1370000000");
        click(reg, R.id.get_verification_code_btn);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.user_name_et, "13700000000");
        click(reg, R.id.get_verification_code_btn);
        assertEquals("13700000000", server.await("send_register_code").get("mobile"));
        final Button codeBtn = (Button) reg.findViewById(R.id.get_verification_code_btn);
        // The countdown label updates on the main looper, so idleUntil pumps until it shows the
        // seconds-left text; the button stays disabled meanwhile.
        TestServer.idleUntil(() -> codeBtn.getText().toString().endsWith("秒后获取"));
        assertFalse(codeBtn.isEnabled());

        click(reg, R.id.next_step_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.verification_code_et, "123456");
        click(reg, R.id.next_step_btn);
        assertEquals("请阅读并同意《示例用户协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) reg.findViewById(R.id.agree_checkbox)).setChecked(true);
        click(reg, R.id.next_step_btn);
        // Step two is started for a result, so its intent comes from
        // getNextStartedActivityForResult and is handed back through receiveResult below.
        Intent toStep2 = shadowOf(reg).getNextStartedActivityForResult().intent;
        Register2Activity reg2 = Robolectric.buildActivity(Register2Activity.class, toStep2).setup().get();

        click(reg2, R.id.register_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(reg2, R.id.pwd_et, "secret1");
        click(reg2, R.id.register_btn);
        // Step two sends the mobile number and code carried from step one, with the new password
        // as user_pwd_confirm.
        Map<String, String> sent = server.await("register");
        assertEquals("13700000000", sent.get("mobile"));
        assertEquals("123456", sent.get("mobile_code"));
        assertEquals("secret1", sent.get("user_pwd_confirm"));
        assertEquals("secret1", SelnenoApplication.getInstance().getUserInfo().getPwd());
        assertEquals(Activity.RESULT_OK, shadowOf(reg2).getResultCode());
        assertTrue(reg2.isFinishing());
        assertTrue(login.isFinishing());
        // After RESULT_OK reaches step one it finishes too; cancelling its timer keeps the
        // countdown from running past the test.
        shadowOf(reg).receiveResult(toStep2, Activity.RESULT_OK, null);
        assertTrue(reg.isFinishing());
        reg.timer.cancel();
    }

    @Test
    public void forgotPasswordResetsAndLogsOut() throws Exception {
        server.on("send_reset_pwd_code", "{\"response_code\":1}");
        server.on("save_reset_pwd", "{\"response_code\":1}");
        // An empty stored user lets the end of the test show that a successful reset clears it.
        SelnenoApplication.getInstance().setUserInfo(new com.selneno.app.bean.UserInfo());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forget_pwd_btn);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);

        type(forget, R.id.user_name_et, "13800000000");
        click(forget, R.id.get_verification_code_btn);
        server.await("send_reset_pwd_code");
        // Waits until the countdown started by the code request disables the code button.
        TestServer.idleUntil(() -> !forget.codeButton.isEnabled());
        click(forget, R.id.bt_pwd_forget);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.verification_code_et, "654321");
        type(forget, R.id.user_new_pwd, "newpwd");
        click(forget, R.id.bt_pwd_forget);
        // Both new-password fields are required and only the first is filled so far.
        assertEquals("请在输入新密码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.user_again_new_pwd, "newpwd");
        click(forget, R.id.bt_pwd_forget);
        Map<String, String> sent = server.await("save_reset_pwd");
        assertEquals("13800000000", sent.get("mobile"));
        assertEquals("654321", sent.get("mobile_code"));
        assertEquals("newpwd", sent.get("user_pwd"));
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // On success the app starts the main screen and logs out, leaving no stored user.
        assertEquals(MainActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
        assertNull(SelnenoApplication.getInstance().getUserInfo());
        // Cancelling the countdown keeps its ticks from running after the test ends.
        forget.countdownTimer.cancel();
    }
}
