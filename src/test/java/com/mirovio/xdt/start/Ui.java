package com.mirovio.xdt.start;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/** Taps and toasts as the app's screens make them (ButterKnife's debounced clicks, notify.MessageDisplay's toast view). */
public final class Ui {

    private Ui() {
    }

    /** A tap, then the main looper runs what it posted (among it ButterKnife's re-enabling of clicks). */
    public static void click(View view) {
        // an earlier test's click may have left ButterKnife's (static) debounce shut
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast (MessageDisplay shows it in its own layout's android.R.id.message). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
