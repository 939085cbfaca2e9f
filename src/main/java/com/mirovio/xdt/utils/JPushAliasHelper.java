/*
 * Registers the given alias with JPush and discards the asynchronous result through an empty
 * callback.
 */
package com.mirovio.xdt.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushAliasHelper {
    public static void setAlias(Context context, String alias) {
        JPushInterface.setAlias(context, alias, new EmptyTagAliasCallback());
    }
}
