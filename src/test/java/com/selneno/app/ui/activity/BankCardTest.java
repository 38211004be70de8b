/*
 * Exercises the bank-card screens for a logged-in, bound user against a TestServer: the list first
 * gets a no-card answer, the add flow picks a bank, province, city and branch and saves, and the
 * reloaded list is swiped to reveal delete. Each screen is opened through open and tracked in
 * opened, so tearDown can unregister it from EventBus and cancel the countdown timers of the two
 * screens that have one before the server stops.
 */
package com.selneno.app.ui.activity;

import static com.selneno.app.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/** J10: empty card list, add a card through the bank list, swipe a card to delete it. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    private static final String OK = "{\"response_code\":1}";
    /**
     * A failure reply that the list screen shows as no cards, with the add view visible.
     */
    private static final String NONE = "{\"response_code\":0,\"show_err\":\"未绑定银行卡\"}";
    /**
     * One card, id 7 and ending 2222, which the row text and the delete request below expect.
     */
    private static final String CARD = "{\"response_code\":1,\"bankcard_list\":[{\"id\":\"7\",\"bank_name\":\"中国建设银行\",\"bankcard\":\"6217000011112222\"}],\"fee_config\":[]}";
    private TestServer server;
    private final List<Activity> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        UserInfo user = TestServer.logIn(true);
        user.setReal_name("张三");
    }

    @After
    public void tearDown() {
        for (Activity a : opened) {
            EventBus.getDefault().unregister(a);
            if (a instanceof AddBankCardActivity) {
                ((AddBankCardActivity) a).countdownTimer.cancel();
            } else if (a instanceof BankCardListActivity) {
                ((BankCardListActivity) a).countdownTimer.cancel();
            }
        }
        server.stop();
    }

    /**
     * Screens opened any other way are not released by tearDown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        opened.add(activity);
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addCardThenSwipeToDeleteIt() throws Exception {
        // on returns the server, so answers chain; the bank list holds two banks so the search can
        // narrow it to one.
        server.on("uc_bank", NONE).on("bid_bankcard_validate_code", OK).on("uc_save_bank", OK).on("uc_del_bank", OK)
                .on("uc_add_bank", "{\"response_code\":1,\"item\":[{\"id\":\"1\",\"name\":\"中国工商银行\",\"icon\":\"./i.png\"},"
                        + "{\"id\":\"4\",\"name\":\"中国建设银行\",\"icon\":\"./c.png\"}]}");
        BankCardListActivity cards = open(BankCardListActivity.class, null);
        server.await("uc_bank");
        assertEquals(View.VISIBLE, cards.findViewById(R.id.add_bank_view).getVisibility());

        // Adding starts from the options menu; the bank list screen is built from the intent that
        // item started.
        shadowOf(cards).clickMenuItem(R.id.add_bankcard_item);
        GetAllBankListActivity banks = open(GetAllBankListActivity.class, shadowOf(cards).getNextStartedActivity());
        server.await("uc_add_bank");
        ListView bankList = (ListView) banks.findViewById(R.id.bank_list_view);
        // A search matching no bank shows the empty view; the next search leaves exactly one
        // match.
        type(banks, R.id.search_et, "招商");
        assertEquals(View.VISIBLE, banks.findViewById(R.id.empty_view).getVisibility());
        type(banks, R.id.search_et, "建设");
        assertEquals(1, bankList.getAdapter().getCount());
        // Idling lets the list lay out its rows, so getChildAt(0) is not null when the row is
        // clicked.
        idle();
        bankList.performItemClick(bankList.getChildAt(0), 0, 0);

        AddBankCardActivity add = open(AddBankCardActivity.class, shadowOf(banks).getNextStartedActivity());
        ((Spinner) add.findViewById(R.id.province)).setSelection(1);
        idle();
        assertEquals("南京市", ((Spinner) add.findViewById(R.id.city)).getSelectedItem());
        ((Spinner) add.findViewById(R.id.city)).setSelection(1);
        idle();
        add.findViewById(R.id.get_validate_code_btn).performClick();
        server.await("bid_bankcard_validate_code");
        // The branch field is still empty, so the save is refused with a toast.
        add.findViewById(R.id.add_bankcard_btn).performClick();
        assertEquals("开户行不能为空!", ShadowToast.getTextOfLatestToast());
        type(add, R.id.bank_zone_et, "新街口支行");
        type(add, R.id.bank_card_et, "6217000011112222");
        type(add, R.id.validate_code_et, "123456");
        // From here the list answer holds the card, and clearing requests makes the next awaits
        // see only the save and the reload.
        server.on("uc_bank", CARD);
        server.requests.clear();
        add.findViewById(R.id.add_bankcard_btn).performClick();
        Map<String, String> p = server.await("uc_save_bank");
        // All saved fields are joined into one string for one assert: bank id 4 is the chosen
        // bank, province and city come from the spinners.
        assertEquals("4 江苏省 苏州市 新街口支行 6217000011112222 123456", p.get("bank_id") + " " + p.get("province") + " "
                + p.get("city") + " " + p.get("bankzone") + " " + p.get("bankcard") + " " + p.get("validate_code"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing() && banks.isFinishing());

        // the list reloads and shows the card
        server.await("uc_bank");
        ListView list = (ListView) cards.findViewById(R.id.listView);
        idle();
        View row = list.getChildAt(0);
        // The row shows only the last four digits of the card number.
        assertEquals("尾号2222", ((TextView) row.findViewById(R.id.end_num_tx)).getText().toString());

        // swipe the row left and tap 删除
        long t = SystemClock.uptimeMillis();
        // The gesture runs along the row's vertical middle, from 80% of the list's width through
        // 65%, 50%, 35% and 20% in 20 ms steps, lifting at 20% after 100 ms.
        float y = row.getTop() + row.getHeight() / 2f;
        float w = list.getWidth();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.8f, y, 0));
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (0.8f - 0.15f * i), y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w * 0.2f, y, 0));
        idle();
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, "删除", View.FIND_VIEWS_WITH_TEXT);
        // found is empty, and get(0) throws, if the swipe did not reveal the delete button.
        found.get(0).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bank_card_confirm_bt).performClick();
        // Confirming without a code is refused; the code is then requested from the dialog's own
        // button.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        server.requests.clear();
        dialog.findViewById(R.id.bank_card_code_bt).performClick();
        server.await("bid_bankcard_validate_code");
        ((EditText) dialog.findViewById(R.id.bank_card_code_et)).setText("654321");
        // After deletion the reload gets the no-card answer again, bringing back the add view.
        server.on("uc_bank", NONE);
        dialog.findViewById(R.id.bank_card_confirm_bt).performClick();
        p = server.await("uc_del_bank");
        // The id comes from CARD and the code is the one just typed.
        assertEquals("7 654321", p.get("bank_id") + " " + p.get("validate_code"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        server.await("uc_bank");
        assertEquals(View.VISIBLE, cards.findViewById(R.id.add_bank_view).getVisibility());
    }

    @Test
    public void unboundUserIsOfferedBinding() throws Exception {
        // An unbound user plus a response_code of 101 makes the list screen show a binding dialog
        // instead of cards.
        SelnenoApplication.getInstance().getUserInfo().setBindsuccess(0);
        server.on("uc_bank", "{\"response_code\":101,\"show_err\":\"请先绑定托管账户\"}");
        BankCardListActivity cards = open(BankCardListActivity.class, null);
        server.await("uc_bank");
        Dialog bind = ShadowDialog.getLatestDialog();
        assertEquals("绑定托管账户", ((TextView) bind.findViewById(R.id.title_tx)).getText().toString());
        // The dialog's action starts AttestationNoActivity.
        bind.findViewById(R.id.bid_view).performClick();
        assertEquals(AttestationNoActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }
}
