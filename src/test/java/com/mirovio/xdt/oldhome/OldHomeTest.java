/*
 * Checks the tab home, MainOldActivity, under Robolectric with users and waits from Backend. One
 * test walks the phone-bind screen that a first WeChat login opens, through to the home. It checks
 * that the server has the phone, that the uid is saved and that the mine tab shows the nick name
 * and balances. The other test opens settings from that tab and logs out. tearDown closes the
 * screens after each test.
 */
package com.mirovio.xdt.oldhome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.widget.EditText;
import android.widget.TextView;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.BindPhoneActivity;
import com.mirovio.xdt.activitys.LoginActivity;
import com.mirovio.xdt.activitys.MainOldActivity;
import com.mirovio.xdt.activitys.RecordActivity;
import com.mirovio.xdt.activitys.SettingActivity;
import com.mirovio.xdt.server.XdtServer;
import com.mirovio.xdt.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A first login that needed a phone bind ends on the tab home (MainOldActivity) and its "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {

    /** The nick name the new users register with. */
    private static final String NICK = "测试卖家";

    private XdtServer server;
    private Context app;

    @Before
    public void setUp() {
        server = Backend.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        Backend.closeScreens();
    }

    /**
     * Returns null instead of throwing while the mine tab's views are not yet inflated, so await
     * predicates can call it early.
     */
    private static String text(Activity screen, int id) {
        TextView view = (TextView) screen.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void aFirstLoginWithAPhoneBindOpensTheTabHomeWhoseMineTabShowsProfileAndBalance() {
        // the WeChat sign-in made the account; it has no phone, so login opens the bind screen
        // with its first-start flag (LoginUserInfoCallback: fromTag = jumpFlag 0, uid)
        String uid = Backend.registerUser(NICK);
        // A new phone for this run, registered with the server only by the bind screens below.
        String phone = Backend.newPhone();
        Intent toBind = new Intent(app, BindPhoneActivity.class).putExtra("fromTag", 0).putExtra("uid", uid);
        BindPhoneActivity bind = Backend.open(BindPhoneActivity.class, toBind).get();
        ((EditText) bind.findViewById(R.id.edBindPhoneNum)).setText(phone);
        // The code must be sent before the server has one to read; it is then typed back as the
        // user would.
        bind.findViewById(R.id.tvBindPhoneGetCode).performClick();
        Backend.await("code sent", () -> server.lastSmsCode(phone) != null);
        ((EditText) bind.findViewById(R.id.edBindPhoneCode)).setText(server.lastSmsCode(phone));
        bind.findViewById(R.id.btnBindPhoneCom).performClick();

        // Binding with fromTag 0 leads to the tab home. By then the server holds the phone, and
        // the uid is stored locally as logged in.
        MainOldActivity home = Backend.open(MainOldActivity.class, Backend.nextStarted(bind, MainOldActivity.class)).get();
        assertEquals(phone, server.users().get(uid).phone_num);
        assertEquals(uid, PrefsUtils.getValue(app, "uid", ""));
        FragmentTabHost tabs = (FragmentTabHost) home.findViewById(android.R.id.tabhost);
        // (Robolectric's TabHost keeps the tab indicators to itself: the tab is chosen as a tap would)
        tabs.setCurrentTab(2);
        // Tab index 2 is the mine tab, tagged 我的.
        assertEquals("我的", tabs.getCurrentTabTag());
        Backend.await("profile shown", () -> NICK.equals(text(home, R.id.mineNickName)));
        // the seed's orders: 539.00 earned in all, 282.00 of it withdrawable
        Backend.await("balance shown", () -> "282.0".equals(text(home, R.id.mineDepositSum)));
        // The income sum shows the whole 539.0, while the deposit sum above shows only the
        // withdrawable 282.0.
        assertEquals("539.0", text(home, R.id.mineIncomeSum));

        home.findViewById(R.id.mineDeposit).performClick();
        // The deposit row opens the records screen with classTag 1, the withdrawals tab.
        assertEquals(1, Backend.nextStarted(home, RecordActivity.class).getIntExtra("classTag", -1));
    }

    @Test
    public void theSettingsRowOfTheMineTabLogsOut() {
        // logInNewUser already logs in, so the home opens without an intent.
        Backend.logInNewUser(NICK);
        MainOldActivity home = Backend.open(MainOldActivity.class, null).get();
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        Backend.await("profile shown", () -> NICK.equals(text(home, R.id.mineNickName)));

        home.findViewById(R.id.mineSetting).performClick();
        SettingActivity setting = Backend.open(SettingActivity.class, Backend.nextStarted(home, SettingActivity.class)).get();
        assertEquals("退出当前账号", text(setting, R.id.setting_btn_exit));
        assertEquals("1.0", text(setting, R.id.settingVersion));
        setting.findViewById(R.id.setting_btn_exit).performClick();

        Backend.nextStarted(setting, LoginActivity.class);
        // Logging out leaves the stored uid empty and finishes settings once the login screen is
        // started.
        assertEquals("", PrefsUtils.getValue(app, "uid", ""));
        assertTrue(setting.isFinishing());
    }
}
