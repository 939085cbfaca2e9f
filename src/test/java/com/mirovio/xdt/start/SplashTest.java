package com.mirovio.xdt.start;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.ADActivity;
import com.mirovio.xdt.activitys.AdDetailActivity;
import com.mirovio.xdt.activitys.LoginActivity;
import com.mirovio.xdt.activitys.MainActivity;
import com.mirovio.xdt.activitys.SplashActivity;
import com.mirovio.xdt.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: splash, the start-up ad (the server's seed has one), then login or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    /** Starts the launcher and returns the ad screen it opens once app/app_ad has answered. */
    private ADActivity splashToAd() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(ADActivity.class, Backend.nextStarted(splash, ADActivity.class)).setup().get();
    }

    @Test
    public void withoutUidTheAdEndsOnLoginInLaunchMode0() {
        // a fresh process: LoginActivity keeps its launch mode in a static, 0 until someone sets it
        ReflectionHelpers.setStaticField(LoginActivity.class, "jumpFlag", 0);
        final ADActivity ad = splashToAd();
        final Intent[] next = new Intent[1];
        // the count-down (count_down seconds) starts once the ad picture is loaded
        Backend.await("the ad's count-down ends", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (next[0] = shadowOf(ad).getNextStartedActivity()) != null;
        });
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(ad.isFinishing());

        // launch mode 0: skipping the login opens the main screen
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next[0]).setup().get();
        Backend.click(login.findViewById(R.id.tv_jump_over));
        Backend.nextStarted(login, MainActivity.class);
    }

    @Test
    public void withUidTheAdsSkipButtonOpensMain() {
        PrefsUtils.putValue(RuntimeEnvironment.getApplication(), "uid", "u-start-1");
        ADActivity ad = splashToAd();
        Backend.click(ad.findViewById(R.id.adActionBtn));
        Backend.nextStarted(ad, MainActivity.class);
    }

    @Test
    public void skippingTheAdBeforeItsPictureCameOpensLoginOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ActivityController<ADActivity> screen = Robolectric.buildActivity(ADActivity.class, Backend.nextStarted(splash, ADActivity.class)).setup();
        Backend.click(screen.get().findViewById(R.id.adActionBtn));
        Backend.nextStarted(screen.get(), LoginActivity.class);
        screen.pause().stop().destroy();
        // the picture comes, and the ad's count-down would end, after the screen is gone
        Backend.settle(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void tappingTheAdOpensItsPageAndBackGoesToLogin() {
        ADActivity ad = splashToAd();
        Backend.click(ad.findViewById(R.id.adImg));
        Intent detail = Backend.nextStarted(ad, AdDetailActivity.class);
        assertEquals(Backend.server().baseUrl() + "/h5/ad/1", detail.getStringExtra("adUrl"));

        AdDetailActivity page = Robolectric.buildActivity(AdDetailActivity.class, detail).setup().get();
        WebView web = (WebView) page.findViewById(R.id.adDetail);
        assertEquals(Backend.server().baseUrl() + "/h5/ad/1", shadowOf(web).getLastLoadedUrl());
        // an https page gets no script or frame over plain http
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // the volume keys keep working here
        assertFalse(page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Backend.nextStarted(page, LoginActivity.class);
        assertTrue(page.isFinishing());
        assertEquals(0, (int) ReflectionHelpers.<Integer>getStaticField(LoginActivity.class, "jumpFlag"));
    }
}
