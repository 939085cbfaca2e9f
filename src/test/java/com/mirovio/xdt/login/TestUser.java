package com.mirovio.xdt.login;

import android.content.Context;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.api2.UserApi;
import com.mirovio.xdt.modle.RegisterBean;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.robolectric.RuntimeEnvironment;
import org.xutils.common.Callback;

import java.util.concurrent.atomic.AtomicInteger;

/** A logged-in user of its own: registered on the server through the app's UserApi, its uid stored as the app stores it. */
public final class TestUser {

    private static final AtomicInteger COUNT = new AtomicInteger();

    private TestUser() {
    }

    /** Registers a new WeChat user (user/third_login) and stores its uid in the "uid" preference. */
    public static String logIn(String nickName) {
        Context app = RuntimeEnvironment.getApplication();
        final String[] uid = new String[1];
        UserApi.thirdLogin(app, "test-third-" + System.nanoTime(), 1, "", nickName, "Shenzhen",
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        uid[0] = TemplateParser.fromJson(result, RegisterBean.class).getData().getUid();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        throw new AssertionError(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
        Backend.await("user registered", () -> uid[0] != null);
        PrefsUtils.putValue(app, "uid", uid[0]);
        PrefsUtils.putValue(app, "nickName", nickName);
        return uid[0];
    }

    /** A mobile number no other test used (13x + 8 digits, the pattern the app checks). */
    public static String newPhone() {
        return String.format("139%08d", (System.currentTimeMillis() * 100 + COUNT.incrementAndGet()) % 100000000L);
    }
}
