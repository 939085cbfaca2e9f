/*
 * Forwards analytics calls to Umeng's MobclickAgent. Four methods record the xdt_template_hot
 * event with no data, a label, a map of attributes, or a map plus an integer value. The last two
 * pass a string or a Throwable to MobclickAgent.reportError.
 */
package com.mirovio.xdt.utils;

import android.content.Context;

import java.util.HashMap;

public class UmengEventReporter {

    public static void recordTemplateHot(Context context) {
        com.umeng.analytics.MobclickAgent.onEvent(context, TEMPLATE_HOT_EVENT);
    }

    public static void recordTemplateHotWithLabel(Context context, String label) {
        com.umeng.analytics.MobclickAgent.onEvent(context, "xdt_template_hot", label);
    }

    public static void recordTemplateHotWithMap(Context context, HashMap<String, String> map) {
        com.umeng.analytics.MobclickAgent.onEvent(context, "xdt_template_hot", map);
    }

    public static void recordTemplateHotWithCount(Context context, HashMap<String, String> map,
                                                  int number) {
        // onEventValue attaches number as the event's numeric value alongside the map's
        // attributes.
        com.umeng.analytics.MobclickAgent.onEventValue(context, "xdt_template_hot", map, number);
    }

    public static void recordEvent(Context context, String event) {
        com.umeng.analytics.MobclickAgent.reportError(context, event);
    }

    public static void reportThrowable(Context context, Throwable t) {
        com.umeng.analytics.MobclickAgent.reportError(context, t);
    }

    private static final String TEMPLATE_HOT_EVENT = "xdt_template_hot";
}
