package com.mirovio.xdt.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.activitys.ADActivity;
import com.mirovio.xdt.activitys.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as its host does it: creates the launcher (SplashActivity) under Robolectric and
 * follows the screens it opens (the start-up ad runs its count-down) until one opens nothing more;
 * prints each screen reached. Against a server already running when -Dxdt.baseUrl is given (see
 * README), otherwise against one started in process.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launch() {
        if (System.getProperty("xdt.baseUrl") == null) {
            Backend.server();
        }
        System.out.println("[launch] server: " + System.getProperty("xdt.baseUrl"));
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("[launch] screen: " + screen.getClass().getSimpleName());
        while (screen instanceof SplashActivity || screen instanceof ADActivity) {
            final Activity current = screen;
            final Intent[] next = new Intent[1];
            Backend.await(current.getClass().getSimpleName() + " opens the next screen", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return (next[0] = shadowOf(current).getNextStartedActivity()) != null;
            });
            screen = Robolectric.buildActivity(classOf(next[0]), next[0]).setup().get();
            System.out.println("[launch] screen: " + screen.getClass().getSimpleName());
        }
        System.out.println("[launch] reached: " + screen.getClass().getSimpleName());
        assertNotNull(screen);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
