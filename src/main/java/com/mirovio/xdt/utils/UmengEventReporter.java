package com.mirovio.xdt.utils;

import android.content.Context;

import java.util.HashMap;

public class UmengEventReporter {

    public static void recordTemplateHot(Context context) {
        com.umeng.a.g.c(context, TEMPLATE_HOT_EVENT);
    }

    public static void recordTemplateHotWithLabel(Context context, String label) {
        com.umeng.a.g.a(context, "xdt_template_hot", label);
    }

    public static void recordTemplateHotWithMap(Context context, HashMap<String, String> map) {
        com.umeng.a.g.a(context, "xdt_template_hot", map);
    }

    public static void recordTemplateHotWithCount(Context context, HashMap<String, String> map,
                                                  int number) {
        com.umeng.a.g.a(context, "xdt_template_hot", map, number);
    }

    public static void recordEvent(Context context, String event) {
        com.umeng.a.g.b(context, event);
    }

    public static void reportThrowable(Context context, Throwable t) {
        com.umeng.a.g.a(context, t);
    }

    private static final String TEMPLATE_HOT_EVENT = "xdt_template_hot";
}
