package com.mirovio.xdt.activitys;

import android.app.Activity;

import com.mirovio.xdt.config.TemplateDao;
import com.mirovio.xdt.modle.CategoryBean;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

/**
 * Stores the category list through TemplateDao when the response code is 1000, and passes errors
 * to ErrorHandler.
 */
final class SplashCategoryCallback implements Callback.CommonCallback<String> {
  final SplashActivity activity;

  SplashCategoryCallback(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(String result) {
    CategoryBean categoryBean = TemplateParser.fromJson(result, CategoryBean.class);
    if (categoryBean.getCode() == 1000) {
      TemplateDao.saveCategories(categoryBean.getData());
    }
  }

  @Override public void onError(Throwable error, boolean isCallback) {
    // activity.context is cast to Activity, so it must be an Activity instance.
    ErrorHandler.handle((Activity)activity.context, error);
  }

  @Override public void onCancelled(Callback.CancelledException error) {
  }

  @Override public void onFinished() {
    // The ad request starts from onFinished, so it follows success and failure alike. A category
    // failure therefore does not halt the splash flow.
    activity.fetchSplashAd();
  }
}
