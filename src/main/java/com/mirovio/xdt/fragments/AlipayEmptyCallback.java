/*
 * Request callback for AlipayFragment whose four handlers all have empty bodies, so the reply, any
 * error and cancellation are dropped without touching the fragment.
 */
package com.mirovio.xdt.fragments;

import org.xutils.common.Callback;

class AlipayEmptyCallback implements Callback.CommonCallback<String> {
    final AlipayFragment fragment;

    AlipayEmptyCallback(AlipayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
