/*
 * Watches the SMS code field of BindPhoneActivity and sets the activity's btnBindPhoneCom on every
 * edit; only onTextChanged does any work.
 */
package com.mirovio.xdt.activitys;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Makes the bind button clickable only while the SMS code field holds text.
 */
class VerifyCodeWatcher implements TextWatcher {
    final BindPhoneActivity activity;

    VerifyCodeWatcher(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is trimmed, so a code of only spaces such as "  " counts as empty and leaves
        // the button unclickable.
        activity.btnBindPhoneCom.setClickable(s.toString().trim().length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
