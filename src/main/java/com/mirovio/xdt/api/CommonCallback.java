package com.mirovio.xdt.api;

import com.mirovio.xdt.utils.Logger;

import org.xutils.common.Callback;

/**
 * Base for request callbacks that only care about some of the events: a subclass overrides what it
 * needs. By default the answer, cancellation and the end of the request are ignored and a failed
 * request is logged.
 */
public class CommonCallback implements Callback.CommonCallback<String> {

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Logger.error(CommonCallback.class, String.valueOf(ex));
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
