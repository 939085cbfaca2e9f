/*
 * Tests sign-in through the WeChat button and phone binding, against the test server. `wechatUser`
 * finds the server's record of the signed-in user by third_id. `openBindPhone` walks from the
 * account-binding screen to the bind screen, `requestCode` types a phone and reads back the code
 * the server recorded for it, and `confirm` submits a code; tests call `requestCode` before
 * `confirm`. The sign-in test branches because the server may already hold this user with a phone
 * bound, and then no binding step follows.
 */
package com.mirovio.xdt.login;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.AccountBindingActivity;
import com.mirovio.xdt.activitys.AccountManageActivity;
import com.mirovio.xdt.activitys.BindPhoneActivity;
import com.mirovio.xdt.activitys.DepositManageActivity;
import com.mirovio.xdt.activitys.LoginActivity;
import com.mirovio.xdt.activitys.MainActivity;
import com.mirovio.xdt.activitys.MainOldActivity;
import com.mirovio.xdt.server.XdtServer;
import com.mirovio.xdt.server.XdtState;
import com.mirovio.xdt.utils.BitmapUtils2;
import com.mirovio.xdt.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** WeChat sign-in (user registered on the server) and binding a phone with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The WeChat user the sign-in stand-in answers as. */
    private static final String WECHAT_UNIONID = "test_unionid_0001";

    private XdtServer server;
    private Context app;

    @Before
    public void setUp() {
        server = Backend.server();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Linear scan over all server users; returns null when no user has this third_id, which means
     * sign-in has not registered one yet.
     */
    private XdtState.User wechatUser() {
        for (XdtState.User u : server.users().values()) {
            if (WECHAT_UNIONID.equals(u.third_id)) {
                return u;
            }
        }
        return null;
    }

    /** The bind screen as the drawer's account-binding row opens it for the stored user (fromTag 1). */
    private BindPhoneActivity openBindPhone(String uid) {
        // Built without an intent: the screen works from the user already stored by
        // `logInNewUser`.
        AccountBindingActivity binding = Robolectric.buildActivity(AccountBindingActivity.class).setup().get();
        Backend.click(binding.findViewById(R.id.phonebind));
        Intent intent = Backend.nextStarted(binding, BindPhoneActivity.class);
        // Checks that the extras the binding row passes carry this uid and fromTag 1.
        assertEquals(uid, intent.getStringExtra("uid"));
        assertEquals(1, intent.getIntExtra("fromTag", -1));
        return Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
    }

    /** Types the phone and asks for the code; returns the code the server sent by SMS. */
    private String requestCode(final BindPhoneActivity bind, final String phone) {
        ((EditText) bind.findViewById(R.id.edBindPhoneNum)).setText(phone);
        Backend.click(bind.findViewById(R.id.tvBindPhoneGetCode));
        // The code request is asynchronous, so this waits until the server has recorded a code for
        // exactly this phone, then returns that latest code.
        Backend.await("SMS code sent", () -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    private static void confirm(BindPhoneActivity bind, String code) {
        ((EditText) bind.findViewById(R.id.edBindPhoneCode)).setText(code);
        // Nothing is awaited here; each caller waits for the outcome it expects.
        Backend.click(bind.findViewById(R.id.btnBindPhoneCom));
    }

    @Test
    public void weChatSignInEndsWithTheUidStoredAndTheUserKnownToTheServer() {
        // opened by the splash (which sets up the WeChat sign-in, SplashActivity.shareApi): launch mode 0
        Backend.runSplash();
        // jumpFlag is static and keeps its value across screens; logging out sets it to 1, so it
        // is reset to 0 before this login is built.
        ReflectionHelpers.setStaticField(LoginActivity.class, "jumpFlag", 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.click(login.findViewById(R.id.btn_wechat_login));
        // No target class is given because the next screen depends on whether the server's user
        // already has a phone.
        Intent next = Backend.nextStarted(login);

        XdtState.User user = wechatUser();
        assertEquals("测试用户", user.nick_name);
        assertEquals("测试用户", PrefsUtils.getValue(app, "nickName", ""));
        if (next.getComponent().getClassName().equals(BindPhoneActivity.class.getName())) {
            // this WeChat user has no phone yet (first sign-in on this server): the login goes on
            // through binding one, and only then is the uid stored
            assertEquals(user.uid, next.getStringExtra("uid"));
            // Until the phone is bound, the stored uid is still the empty default.
            assertEquals("", PrefsUtils.getValue(app, "uid", ""));
            BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
            String phone = Backend.newPhone();
            confirm(bind, requestCode(bind, phone));
            next = Backend.nextStarted(bind);
            // After binding, this path ends on MainOldActivity; a user who already had a phone
            // goes straight to MainActivity.
            assertEquals(MainOldActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(phone, wechatUser().phone_num);
        } else {
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
        // Whichever branch was taken, the uid ends up stored and matching the server's user.
        assertEquals(user.uid, PrefsUtils.getValue(app, "uid", ""));
        assertTrue(login.isFinishing());
        // The head picture is saved in the background, so it is waited for.
        Backend.await("WeChat head picture saved", () -> BitmapUtils2.loadWechatLogo(app) != null);

        // this user follows the official account (WeChat's side): a withdrawal passes both gates
        AccountManageActivity account = Backend.open(AccountManageActivity.class, null).get();
        // Withdraw is only tapped once the server's answer has filled the balance text.
        Backend.await("balance shown", () -> ((TextView) account.findViewById(R.id.accumulateText)).length() > 0);
        account.findViewById(R.id.btnAccountWithdraw).performClick();
        // Reaching DepositManageActivity is what shows that the withdrawal passed both gates.
        Backend.nextStarted(account, DepositManageActivity.class);
    }

    @Test
    public void bindingAPhoneWithTheRightCodeStoresItOnTheServer() {
        // A fresh logged-in user has a uid stored and an empty phone on the server.
        String uid = Backend.logInNewUser("绑定用户");
        BindPhoneActivity bind = openBindPhone(uid);
        final String phone = Backend.newPhone();
        confirm(bind, requestCode(bind, phone));
        // Binding is checked on the server record itself, not only on the screen.
        Backend.await("phone bound", () -> phone.equals(server.users().get(uid).phone_num));
        Backend.await("bind screen closed", bind::isFinishing);
        // Binding leaves the stored uid as it was.
        assertEquals(uid, PrefsUtils.getValue(app, "uid", ""));
    }

    @Test
    public void aWrongCodeIsRefused() {
        String uid = Backend.logInNewUser("验证码用户");
        BindPhoneActivity bind = openBindPhone(uid);
        String phone = Backend.newPhone();
        String code = requestCode(bind, phone);
        // Always sends a code different from the one issued: if the server sent "000000" this
        // sends "111111", otherwise "000000".
        confirm(bind, code.equals("000000") ? "111111" : "000000");
        Backend.await("refusal shown", () -> "验证码错误或已过期".equals(Backend.lastToast()));
        // The fresh user's phone stays the empty string on the server.
        assertEquals("", server.users().get(uid).phone_num);
        assertFalse(bind.isFinishing());
    }

    @Test
    public void aMalformedPhoneIsRefusedBeforeAnyCodeIsSent() {
        String uid = Backend.logInNewUser("号码用户");
        BindPhoneActivity bind = openBindPhone(uid);
        ((EditText) bind.findViewById(R.id.edBindPhoneNum)).setText("12012345678");
        Backend.click(bind.findViewById(R.id.tvBindPhoneGetCode));
        // The toast is read straight after the click, so the check happens on the click itself,
        // before any request is made.
        assertEquals("请输入正确的手机号码", Backend.lastToast());
        // No code was recorded for this number, so no SMS request reached the server.
        assertNull(server.lastSmsCode("12012345678"));
    }
}
