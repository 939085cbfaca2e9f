/*
 * Forwards a tap on the popup's choose-image button to its ImagePopupView, which asks the edit
 * view to open its editor.
 */
package com.mirovio.xdt.cache;

import com.mirovio.xdt.template.panel.ActionListener;

class ChooseImageListener implements ActionListener {
    final ImagePopupView owner;

    ChooseImageListener(ImagePopupView imagePopupView) {
        this.owner = imagePopupView;
    }

    @Override // com.mirovio.xdt.template.panel.ActionListener
    public void onAction() {
        this.owner.onChooseImage();
    }
}
