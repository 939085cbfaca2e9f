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
import com.mirovio.xdt.money.Payee;
import com.mirovio.xdt.server.XdtServer;
import com.mirovio.xdt.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25: a first login that needed a phone bind ends on the tab home (MainOldActivity) and its "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {

    private XdtServer server;
    private Context app;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        server = Backend.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) {
            c.get().finish();
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        return c.get();
    }

    private static Intent next(Activity from, Class<?> expected) {
        Backend.await(expected.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity screen, int id) {
        TextView view = (TextView) screen.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void aFirstLoginWithAPhoneBindOpensTheTabHomeWhoseMineTabShowsProfileAndBalance() {
        // the WeChat sign-in made the account; it has no phone, so login opens the bind screen
        // with its first-start flag (LoginUserInfoCallback: fromTag = jumpFlag 0, uid)
        String uid = Payee.register(app);
        String phone = Payee.newPhone();
        Intent toBind = new Intent(app, BindPhoneActivity.class).putExtra("fromTag", 0).putExtra("uid", uid);
        BindPhoneActivity bind = open(BindPhoneActivity.class, toBind);
        ((EditText) bind.findViewById(R.id.edBindPhoneNum)).setText(phone);
        bind.findViewById(R.id.tvBindPhoneGetCode).performClick();
        Backend.await("code sent", () -> server.lastSmsCode(phone) != null);
        ((EditText) bind.findViewById(R.id.edBindPhoneCode)).setText(server.lastSmsCode(phone));
        bind.findViewById(R.id.btnBindPhoneCom).performClick();

        MainOldActivity home = open(MainOldActivity.class, next(bind, MainOldActivity.class));
        assertEquals(phone, server.users().get(uid).phone_num);
        assertEquals(uid, PrefsUtils.getValue(app, "uid", ""));
        FragmentTabHost tabs = (FragmentTabHost) home.findViewById(android.R.id.tabhost);
        // (Robolectric's TabHost keeps the tab indicators to itself: the tab is chosen as a tap would)
        tabs.setCurrentTab(2);
        assertEquals("我的", tabs.getCurrentTabTag());
        Backend.await("profile shown", () -> Payee.NICK.equals(text(home, R.id.mineNickName)));
        // the seed's orders: 539.00 earned in all, 282.00 of it withdrawable
        Backend.await("balance shown", () -> "282.0".equals(text(home, R.id.mineDepositSum)));
        assertEquals("539.0", text(home, R.id.mineIncomeSum));

        home.findViewById(R.id.mineDeposit).performClick();
        assertEquals(1, next(home, RecordActivity.class).getIntExtra("classTag", -1));
    }

    @Test
    public void theSettingsRowOfTheMineTabLogsOut() {
        PrefsUtils.putValue(app, "uid", Payee.register(app));
        MainOldActivity home = open(MainOldActivity.class, null);
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        Backend.await("profile shown", () -> Payee.NICK.equals(text(home, R.id.mineNickName)));

        home.findViewById(R.id.mineSetting).performClick();
        SettingActivity setting = open(SettingActivity.class, next(home, SettingActivity.class));
        assertEquals("退出当前账号", text(setting, R.id.setting_btn_exit));
        setting.findViewById(R.id.setting_btn_exit).performClick();

        next(setting, LoginActivity.class);
        assertEquals("", PrefsUtils.getValue(app, "uid", ""));
        assertTrue(setting.isFinishing());
    }
}
