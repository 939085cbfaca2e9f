/*
 * Calls TextEditDialog.resetEditor when the delayed post from show fires.
 */
package com.mirovio.xdt.views.dialog;

class ShowTextEditRunnable implements Runnable {
    final TextEditDialog owner;

    ShowTextEditRunnable(TextEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.resetEditor();
    }
}
