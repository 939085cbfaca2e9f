/*
 * Passes a tap on the dialog's openWechat text to the owner's callback, and does nothing while no
 * callback is set.
 */
package com.mirovio.xdt.views.dialog;

import android.view.View;

class WithdrawHintClickListener implements View.OnClickListener {
    final WithdrawHintDialog owner;

    WithdrawHintClickListener(WithdrawHintDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onOpenWechat();
        }
    }
}
