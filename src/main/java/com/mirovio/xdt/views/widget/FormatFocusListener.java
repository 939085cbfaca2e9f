package com.mirovio.xdt.views.widget;

import android.text.TextUtils;
import android.view.View;

import java.text.DecimalFormat;

class FormatFocusListener implements View.OnFocusChangeListener {
    final FormatView formatView;

    FormatFocusListener(FormatView formatView) {
        this.formatView = formatView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs both when focus is gained and when it is lost. Non-empty text must parse as a
        // double.
        String value = formatView.priceEdit.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (value.equals("0")) {
            formatView.priceEdit.setText("0.00");
        } else if (Double.parseDouble(value) >= 1) {
            DecimalFormat df = new DecimalFormat();
            String style = "#####.00";
            df.applyPattern(style);
            formatView.priceEdit.setText(df.format(Double.parseDouble(value)));
        }

    }
}
