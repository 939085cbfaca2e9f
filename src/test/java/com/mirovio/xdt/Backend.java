package com.mirovio.xdt;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovio.xdt.activitys.SplashActivity;
import com.mirovio.xdt.api2.AlbumApi;
import com.mirovio.xdt.api2.CommApi;
import com.mirovio.xdt.api2.UserApi;
import com.mirovio.xdt.cache.ImageCache;
import com.mirovio.xdt.config.AdConfigDao;
import com.mirovio.xdt.config.TemplateDao;
import com.mirovio.xdt.modle.CommFormat;
import com.mirovio.xdt.server.XdtServer;
import com.mirovio.xdt.utils.PrefsUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the server replacement in process (ApiClient is pointed at it), waiting on the app's callbacks,
 * users, phones, products and albums set up through the app's own api2 classes, and the screens as a user drives them.
 */
public final class Backend {

    private static final AtomicInteger PHONE_COUNT = new AtomicInteger();

    /** The screens open() opened in this test, closed by closeScreens(). */
    private static final List<ActivityController<?>> OPEN_SCREENS = new ArrayList<>();

    /** The application of the test that called server() last: another one means a new test. */
    private static Application preparedApplication;

    private Backend() {
    }

    /**
     * The one server of this class loader; sets the xdt.baseUrl setting that ApiClient reads. Also
     * re-arms ButterKnife's static click debounce, which a click of an earlier test may have left off,
     * and, on a test's first call, puts back what the app keeps in statics from one test to the next.
     */
    public static XdtServer server() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Application application = RuntimeEnvironment.getApplication();
        if (application != preparedApplication) {
            preparedApplication = application;
            startAfresh(application);
        }
        try {
            return XdtServer.shared();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * As a new process has it: no picture an earlier test rendered (ImageCache.bitmapCache, e.g. "productBmp"),
     * no screen of an earlier test to close, and a new image loader set up as XdtApplication sets it up, so that
     * the late callbacks of an earlier test's loads go to the old one (they would otherwise show that test's
     * popups here and cancel this test's load of the same picture).
     */
    private static void startAfresh(Application application) {
        ImageCache.bitmapCache.clear();
        OPEN_SCREENS.clear();
        ImageLoader.getInstance().destroy();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(application));
    }

    /** Runs the main looper (where xUtils delivers its callbacks) until the condition holds, 15 s at most. */
    public static void await(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for: " + what);
    }

    /** Lets pending background work and main-looper messages run for a while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** One request made through the app's api2 classes. */
    public interface Request {
        void send(Callback.CommonCallback<String> callback);
    }

    /** Sends the request and waits for the server's answer, as its text. */
    public static String answer(Request request) {
        final String[] answer = new String[1];
        request.send(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                answer[0] = "{\"code\":-1,\"msg\":\"" + ex + "\"}";
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
        await("server answer", () -> answer[0] != null);
        return answer[0];
    }

    /** Sends the request and waits for the server's answer, which must be a success (code 1000). */
    public static JsonObject call(Request request) {
        String text = answer(request);
        JsonObject answer = new JsonParser().parse(text).getAsJsonObject();
        if (answer.get("code").getAsInt() != 1000) {
            throw new AssertionError(text);
        }
        return answer;
    }

    /** A new WeChat user on the server (user/third_login; the seed gives every new seller its buyers' orders); returns its uid. */
    public static String registerUser(String nickName) {
        JsonObject answer = call(cb -> UserApi.thirdLogin(RuntimeEnvironment.getApplication(), "wx-" + UUID.randomUUID(),
                1, "", nickName, "杭州", cb));
        return answer.getAsJsonObject("data").get("uid").getAsString();
    }

    /** Registers a new user and stores its uid and nick name in the prefs "xdt_data", as the app's login does. */
    public static String logInNewUser(String nickName) {
        String uid = registerUser(nickName);
        PrefsUtils.putValue(RuntimeEnvironment.getApplication(), "uid", uid);
        PrefsUtils.putValue(RuntimeEnvironment.getApplication(), "nickName", nickName);
        return uid;
    }

    /** A mobile number no other test used (13x + 8 digits, the pattern the app checks). */
    public static String newPhone() {
        return String.format("139%08d", (System.currentTimeMillis() * 100 + PHONE_COUNT.incrementAndGet()) % 100000000L);
    }

    /** Binds the phone as the bind screen does: code sent by SMS, code checked, number saved to the profile. */
    public static void bindPhone(String uid, String phone) {
        Application application = RuntimeEnvironment.getApplication();
        call(cb -> UserApi.sendMessage(application, phone, cb));
        String code = server().lastSmsCode(phone);
        call(cb -> UserApi.validateMessage(application, phone, code, cb));
        call(cb -> UserApi.editUserInfo(application, uid, phone, cb));
    }

    /**
     * A product with one spec, made as the publish screen makes it (QR code first); status "1" on sale, "0" pending.
     * The server puts its picture into the seller's default album. Returns its comm id.
     */
    public static String createProduct(String uid, String name, String specName, String status) {
        Application application = RuntimeEnvironment.getApplication();
        JsonObject qr = call(cb -> CommApi.createQrcode(application, uid, cb)).getAsJsonObject("data");
        String commId = qr.get("comm_id").getAsString();
        String qrUrl = qr.get("qrcode_url").getAsString();
        CommFormat spec = new CommFormat();
        spec.setSpec_name(specName);
        spec.setPrice("99.00");
        spec.setNum("5");
        call(cb -> CommApi.createComm(application, uid, commId, name, "", status, qrUrl, qrUrl, qrUrl,
                "好物推荐", "10", Arrays.asList(qrUrl, qrUrl, qrUrl), Arrays.asList(spec), cb));
        return commId;
    }

    /** An album of the logged-in user (album/create_album); returns its id. */
    public static String createAlbum(String name) {
        return call(cb -> AlbumApi.createAlbum(RuntimeEnvironment.getApplication(), name, 1, cb))
                .getAsJsonObject("data").get("album_id").getAsString();
    }

    /** A tap, then the main looper runs what it posted (among it ButterKnife's re-enabling of clicks). */
    public static void click(View view) {
        // an earlier click may have left ButterKnife's (static) debounce shut
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the last toast: the app's own toast view (notify.MessageDisplay, android.R.id.message) or a plain one. */
    public static String lastToast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null && toast.getView().findViewById(android.R.id.message) != null) {
            return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the next activity started (Robolectric starts none itself: it keeps them in one queue for the app). */
    public static Intent nextStarted(Activity from) {
        await("the next screen started", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for the next activity started, which must be of the class expected. */
    public static Intent nextStarted(Activity from, Class<? extends Activity> expected) {
        Intent intent = nextStarted(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Creates, starts and resumes the screen; closeScreens() closes it where the test ends. */
    public static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        OPEN_SCREENS.add(screen);
        return screen;
    }

    /**
     * For @After: runs what the main looper holds, then finishes and destroys the screens open() opened, as the user
     * leaves them (so they keep no saved view state), which frees the shared fragment instances (getInstance())
     * for the next test's screens.
     */
    public static void closeScreens() {
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> screen : OPEN_SCREENS) {
            screen.get().finish();
            screen.pause().stop().destroy();
        }
        OPEN_SCREENS.clear();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the start (SplashActivity) until it has cached the template categories and the app config (the
     * withdrawal limit) and gone on; the screen it opened is taken off the queue of started activities.
     */
    public static void runSplash() {
        SplashActivity splash = open(SplashActivity.class, null).get();
        await("categories and config cached and the start gone on", () -> TemplateDao.loadCategories() != null
                && !TemplateDao.loadCategories().isEmpty() && AdConfigDao.getWithdrawalsLimit() != null
                && shadowOf(splash).peekNextStartedActivity() != null);
        while (shadowOf(splash).getNextStartedActivity() != null) {
            // the ad or home screen the start opened is not used here
        }
    }
}
