/*
 * Forwards a tap on the popup's rotate button to ImagePopupView.onRotate, which turns the target
 * PhotoElement by 90 degrees.
 */
package com.mirovio.xdt.cache;

import com.mirovio.xdt.template.panel.ActionListener;

class RotateListener implements ActionListener {
    final ImagePopupView owner;

    RotateListener(ImagePopupView imagePopupView) {
        this.owner = imagePopupView;
    }

    @Override // com.mirovio.xdt.template.panel.ActionListener
    public void onAction() {
        this.owner.onRotate();
    }
}
