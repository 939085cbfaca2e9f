/*
 * Keeps the feedback counter in step with the text: it shows 200 minus the current length, e.g.
 * 150 characters shows "50".
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import com.mirovio.xdt.utils.ShareUtils;

class FaceBackTextWatcher implements TextWatcher {
    private final FaceBackActivity activity;

    FaceBackTextWatcher(FaceBackActivity faceBackActivity) {
        this.activity = faceBackActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.tvSum.setText(String.valueOf(200 - s.length()));
        // The check is for equality, so the limit toast appears on each change that leaves the
        // text at exactly 200 characters.
        if (s.length() == 200)
            ShareUtils.showToast((Activity) activity.context, "您输入的内容已达上限");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
