/*
 * Forwards the add button's action to the owning block's onIncrease.
 */
package com.mirovio.xdt.cache;

import com.mirovio.xdt.template.panel.ActionListener;

class IncreaseListener implements ActionListener {
    final LengthAdjustBlock owner;

    IncreaseListener(LengthAdjustBlock owner) {
        this.owner = owner;
    }

    public void onAction() {
        owner.onIncrease();
    }
}
