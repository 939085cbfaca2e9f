/*
 * Captures the filtered image at the pixel size of the selector's bounds and hands the bitmap to
 * the selector's cache. Each float dimension is truncated to int, so bounds of 320.8 by 240.5 give
 * a 320 by 240 capture.
 */
package com.mirovio.xdt.activitys;

import android.graphics.Bitmap;

/**
 * 截取GPUImageView的图片并交给模板编辑视图
 */

class GenerateRunnable implements Runnable {
    final TemplateEditActivity activity;

    GenerateRunnable(TemplateEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            int bgWidth = (int) activity.templateEditView.selector.bounds.width();
            int bgHeight = (int) activity.templateEditView.selector.bounds.height();
            Bitmap bitmap = activity.mGPUImageView.capture(bgWidth,bgHeight);
            activity.templateEditView.selector.updateCached(bitmap);
        } catch (Exception e) {
            // Any failure is only printed; the selected photo then keeps its previous bitmap.
            e.printStackTrace();
        }
    }
}
