/*
 * Normalises the postage field to two decimal places when it loses focus. Empty or non-numeric
 * text is left as typed.
 */
package com.mirovio.xdt.activitys;

import android.text.TextUtils;
import android.view.View;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class PricingPostageFocusListener implements View.OnFocusChangeListener {
    private final PricingActivity activity;

    PricingPostageFocusListener(PricingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFocusChange(View view, boolean b) {
        if (!b) {

            // e.g. "12.5" becomes "12.50", "3" becomes "3.00" and "0" becomes "0.00", but "0.5" is
            // left unchanged because it is neither "0" nor at least 1.
            String pricing = activity.edCommPostage.getText().toString().trim();

            if (!TextUtils.isEmpty(pricing)) {

                if (pricing.equals("0")) {
                    activity.edCommPostage.setText("0.00");
                    return;
                }

                double value;
                try {
                    value = Double.parseDouble(pricing);
                } catch (NumberFormatException e) {
                    return;
                }
                // Values below 1 other than the literal "0" skip formatting.
                if (value >= 1) {

                    // Written with a "." whatever the device's locale, so that it parses again.
                    DecimalFormat myformat = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.US));
                    // The integer part is not capped by the five '#' signs, so 123456.5 still
                    // formats as "123456.50".
                    myformat.applyPattern("#####.00");
                    String num = myformat.format(Double.valueOf(pricing));
                    activity.edCommPostage.setText(num);
                }
            }
        }
    }
}
