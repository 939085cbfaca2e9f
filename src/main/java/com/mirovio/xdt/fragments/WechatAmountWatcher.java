/*
 * Checks the typed withdrawal amount against the fragment's withdrawNum on every edit. An amount
 * that is too large shows a shortfall text in red and disables the apply button. Any other input
 * shows withdrawNum again in the title colour and re-enables the button. withdrawNum is kept as a
 * String and parsed on each call, so it must hold a number.
 */
package com.mirovio.xdt.fragments;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mirovio.xdt.R;

class WechatAmountWatcher implements TextWatcher {
    final WechatFragment fragment;

    WechatAmountWatcher(WechatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only an amount strictly above withdrawNum blocks applying. With withdrawNum "50.00", 50
        // passes and 50.01 fails. Empty input, or a lone ".", counts as enough.
        if(!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString()) && Double.parseDouble(s.toString()) > Double.parseDouble(fragment.withdrawNum)) {
            fragment.accountUsableSum.setText("金额不足");
            fragment.accountUsableSum.setTextColor(fragment.context.getResources().getColor(R.color.textRed));
            fragment.btnApplay.setEnabled(false);
        } else {
            // Writing withdrawNum back each time replaces an earlier shortfall message.
            fragment.accountUsableSum.setText(fragment.withdrawNum);
            fragment.accountUsableSum.setTextColor(fragment.context.getResources().getColor(R.color.title));
            fragment.btnApplay.setEnabled(true);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
