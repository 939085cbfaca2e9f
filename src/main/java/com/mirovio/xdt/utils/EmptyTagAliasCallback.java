/*
 * JPush tag/alias callback whose result handler ignores the status, alias and tags.
 */
package com.mirovio.xdt.utils;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

final class EmptyTagAliasCallback implements TagAliasCallback {
    @Override
    public void gotResult(int status, String s, Set<String> set) {
    }
}
