package com.mirovio.xdt.views.widget;

import android.text.TextUtils;
import android.view.View;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class FormatFocusListener implements View.OnFocusChangeListener {
    final FormatView formatView;

    FormatFocusListener(FormatView formatView) {
        this.formatView = formatView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs both when focus is gained and when it is lost. Text that does not parse as a
        // double, such as a lone ".", is left as typed.
        String value = formatView.priceEdit.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            return;
        }
        double price;
        try {
            price = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return;
        }
        if (value.equals("0")) {
            formatView.priceEdit.setText("0.00");
        } else if (price >= 1) {
            // Written with a "." whatever the device's locale, so that it parses again.
            DecimalFormat df = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.US));
            String style = "#####.00";
            df.applyPattern(style);
            formatView.priceEdit.setText(df.format(price));
        }

    }
}
