/*
 * Input filter for the price field that can trim inserted characters based on the text already in
 * the field.
 */
package com.mirovio.xdt.activitys;

import android.text.InputFilter;
import android.text.Spanned;

class PricingPriceInputFilter implements InputFilter {
    private final PricingActivity activity;

    PricingPriceInputFilter(PricingActivity activity) {
        this.activity = activity;

    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //删除等特殊字符，直接返回
        if ("".equals(source.toString())) {
            return null;
        }
        // The current field text is split on the regex "//.". When that yields a second part, its
        // length n trims n characters from the end of the inserted text, e.g. n of 1 and an insert
        // of "12" keep only "1".
        String dValue = dest.toString();
        String[] splitArray = dValue.split("//.");
        if (splitArray.length > 1) {
            String dotValue = splitArray[1];
            int diff = dotValue.length() + 1 - 1;
            if (diff > 0) {
                return source.subSequence(start, end - diff);
            }
        }
        // null accepts the inserted text unchanged.
        return null;
    }
}
