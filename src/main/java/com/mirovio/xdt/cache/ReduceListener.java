/*
 * Forwards the remove button's action to the owning block's onDecrease.
 */
package com.mirovio.xdt.cache;

import com.mirovio.xdt.template.panel.ActionListener;

class ReduceListener implements ActionListener {
    final LengthAdjustBlock owner;

    ReduceListener(LengthAdjustBlock owner) {
        this.owner = owner;
    }

    public void onAction() {
        owner.onDecrease();
    }
}
