/*
 * Handles the server reply after AllCommAdapter changes an item's state: the JSON text is parsed
 * into a BaseBean, and only on code 1000 does the adapter's refresh listener run and a toast
 * report the result. The error, cancel and finish callbacks take no action.
 */
package com.mirovio.xdt.adapters;

import android.app.Activity;

import com.mirovio.xdt.modle.BaseBean;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class CommStatusCallback implements Callback.CommonCallback<String> {
    final AllCommAdapter adapter;

    CommStatusCallback(AllCommAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String result) {
        BaseBean bean = TemplateParser.fromJson(result, BaseBean.class);
        if (bean.getCode() == 1000) {
            if (adapter.popularizeListener != null) {
                adapter.popularizeListener.onRefresh();
            }
            String msg = null;
            // State 0 yields the take-down message and state 1 the publish message; any other
            // state leaves msg null.
            switch (adapter.state) {
                case 0:
                    msg = "下架成功";
                    break;
                case 1:
                    msg = "发布成功";
                    break;
            }
            ShareUtils.showToast(((Activity) adapter.context), msg);
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
