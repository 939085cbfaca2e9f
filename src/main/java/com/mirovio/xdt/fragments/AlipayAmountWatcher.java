/*
 * Checks the typed withdrawal amount against the fragment's balance on every edit. An amount that
 * is too large shows a shortfall text in red and disables the apply button. Any other input shows
 * the balance again in the title colour and re-enables the button. The balance is kept as a String
 * and parsed on each call, so it must hold a number.
 */
package com.mirovio.xdt.fragments;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.mirovio.xdt.R;

class AlipayAmountWatcher implements TextWatcher {
    final AlipayFragment fragment;

    AlipayAmountWatcher(AlipayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only an amount strictly above balance blocks applying. With balance "20", 20 passes and
        // 20.5 fails. Empty input, or a lone ".", counts as enough.
        if(!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString()) && Double.parseDouble(s.toString()) > Double.parseDouble(fragment.balance)) {
            fragment.depositUsableSum.setText("金额不足");
            fragment.depositUsableSum.setTextColor(fragment.context.getResources().getColor(R.color.textRed));
            fragment.depositApplay.setEnabled(false);
        } else {
            // Writing the balance back each time replaces an earlier shortfall message.
            fragment.depositUsableSum.setText(fragment.balance);
            fragment.depositUsableSum.setTextColor(fragment.context.getResources().getColor(R.color.title));
            fragment.depositApplay.setEnabled(true);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
