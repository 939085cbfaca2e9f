/*
 * Runs when a swatch in TextEditDialog's color list is tapped. It stores the resource id and sets
 * colorChanged so onClick resolves the id on confirm, then tints the text and the preview.
 */
package com.mirovio.xdt.views.dialog;

import com.mirovio.xdt.adapters.FontColorAdapter;

class FontColorSelectListener implements FontColorAdapter.OnFontColorClickListener {
    final TextEditDialog owner;

    FontColorSelectListener(TextEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int color) {
        owner.colorChanged = true;
        owner.color = color;
        owner.editText.setTextColor(owner.context.getResources().getColor(color));
        owner.fontColorPreview.setImageResource(color);
    }
}
