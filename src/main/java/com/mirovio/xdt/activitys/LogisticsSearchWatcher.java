/*
 * Text watcher for the logistics search box: each change filters the list using the whole current
 * text, and the before and after hooks do nothing.
 */
package com.mirovio.xdt.activitys;

import android.text.Editable;
import android.text.TextWatcher;

class LogisticsSearchWatcher implements TextWatcher {
    private final LogisticsChooseActivity activity;

    LogisticsSearchWatcher(LogisticsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 根据输入的数据过滤列表显示的数据
        activity.filterCountries(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
