/*
 * Turns a failed request into a short toast for the user and logs the error. The text depends on
 * the cause: no network first, then a socket timeout, then an HTTP error with its status code,
 * else a general failure. showError and handle lead to the same path, and openNetSettings opens
 * the system wireless settings.
 */
package com.mirovio.xdt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.mirovio.xdt.notify.MessageDisplay;

import org.xutils.ex.HttpException;

import java.net.SocketTimeoutException;

/**
 * Central handling of failed requests: tells the user, in a toast, what went wrong.
 */
public class ErrorHandler {

    public static void handleError(Activity activity, Throwable error) {
        // A fragment's callback can arrive after it left its activity.
        if (activity == null) {
            return;
        }
        Logger.error(ErrorHandler.class, String.valueOf(error));
        new MessageDisplay(activity).showToast(getMessage(activity, error), Toast.LENGTH_SHORT);
    }

    public static void showError(Activity activity, Throwable error) {
        // Does exactly what handleError does.
        handleError(activity, error);
    }

    public static void handle(Activity activity, Throwable error) {
        // Does exactly what handleError does.
        handleError(activity, error);
    }

    private static String getMessage(Context context, Throwable error) {
        // Connectivity is checked before the error type, so with no network the user gets that
        // message even for a timeout or an HTTP error.
        if (!isNetworkAvailable(context)) {
            return "网络不可用，请检查网络设置";
        }
        if (error instanceof SocketTimeoutException) {
            return "连接超时";
        }
        if (error instanceof HttpException) {
            // Puts the response code in the text, e.g. a 500 response gives 服务器错误(500).
            return "服务器错误(" + ((HttpException) error).getCode() + ")";
        }
        return "连接失败";
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * 打开网络设置界面
     */
    public static void openNetSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
