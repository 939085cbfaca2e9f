/*
 * Stores the logistics company list from a server reply: the JSON body becomes a LogisticsCompany
 * and, on status 0, its result is saved through LogisticsCompanyDao. It works with any Activity.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;

import com.mirovio.xdt.config.LogisticsCompanyDao;
import com.mirovio.xdt.modle.LogisticsCompany;
import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;

class LogisticsCompanyCallback implements Callback.CommonCallback<String> {
    final Activity activity;

    LogisticsCompanyCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        LogisticsCompany logisticsCompanies = TemplateParser.fromJson(content, LogisticsCompany.class);
        if (logisticsCompanies.getStatus() == 0) {
            try {
                // A database failure is only printed, so that reply is lost without a retry.
                LogisticsCompanyDao.saveCompanies(logisticsCompanies.getResult());
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Errors are logged under UnfilledOrdersActivity's class, whichever activity this callback
        // was built with.
        Logger.error(UnfilledOrdersActivity.class, ex.toString());
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
