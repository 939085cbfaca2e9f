/*
 * Draws a modal layer over the template edit view for one selected photo. The rest of the view is
 * dimmed, the photo's shape is outlined in red, and a two-button panel (choose image, rotate) sits
 * below or above it. setTarget must come before update or drawing, because alignment, the overlay
 * and the outline all read the target's bounds and model. update rebuilds the dimmed overlay
 * bitmap, and drawContent paints it along with the buttons. onTouch sends a release either to a
 * button or, outside the buttons, to the view's removePendingImage.
 */
package com.mirovio.xdt.cache;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;

import com.mirovio.xdt.R;
import com.mirovio.xdt.app.XdtApplication;
import com.mirovio.xdt.book.BaseItem;
import com.mirovio.xdt.book.Picture;
import com.mirovio.xdt.template.item.SelectionItem;
import com.mirovio.xdt.template.panel.BitmapElement;
import com.mirovio.xdt.template.panel.GroupPanel;
import com.mirovio.xdt.views.widget.TemplateEditView;

public class ImagePopupView extends SelectionItem {
    private Paint dimPaint;
    /**
     * Full-view ARGB_4444 bitmap: translucent black with a transparent hole over the target,
     * rebuilt on every update.
     */
    private Bitmap overlayBitmap;
    private GroupPanel popupButtons;
    private SelectionItem target;
    private RectF leftRect = new RectF();
    private RectF rightRect = new RectF();
    private RectF topRect = new RectF();
    private RectF bottomRect = new RectF();
    /**
     * Reported by isSelected; it is true from setTarget until recycleOverlay or release.
     */
    private boolean visible;

    public ImagePopupView(TemplateEditView editView, BaseItem baseItem, int i) {
        super(editView, 0.0f, 0.0f, null, i);
        // -65536 is opaque red (0xFFFF0000); drawOverlay2 strokes the target's outline with this
        // paint.
        this.paint.setColor(-65536);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(5.0f);
        this.dimPaint = new Paint();
        this.dimPaint.setAntiAlias(true);
        // #99000000 is black at alpha 0x99, about 60% opacity, the same tint rebuildOverlay fills
        // with.
        this.dimPaint.setColor(Color.parseColor("#99000000"));
        initPopupButtons();
    }

    private void initPopupButtons() {
        this.popupButtons = new GroupPanel();
        // Both buttons are square, with their side taken from the template_popu_size dimension.
        int dimension = (int) this.view.getResources().getDimension(R.dimen.template_popu_size);
        BitmapElement bitmapElement = new BitmapElement(BitmapFactory.decodeResource(this.view.getResources(), R.mipmap.ic_tem_choice_image), dimension, dimension);
        bitmapElement.setListener(new ChooseImageListener(this));
        this.popupButtons.addChild(bitmapElement);
        BitmapElement bitmapElement2 = new BitmapElement(BitmapFactory.decodeResource(this.view.getResources(), R.mipmap.ic_tem_rotation), dimension, dimension);
        bitmapElement2.setListener(new RotateListener(this));
        this.popupButtons.addChild(bitmapElement2);
    }

    final void onChooseImage() {
        this.view.openEditor();
    }

    /**
     * The target must be a PhotoElement, or the cast throws ClassCastException. Passing true makes
     * the target give back its current cached photo before switching to the new one.
     */
    public void setImage(Uri uri) {
        ((PhotoElement) this.target).setImage(uri, true);
    }

    final void onRotate() {
        ((PhotoElement) this.target).rotate90();
    }

    /**
     * The buttons are aligned to the new target before the popup is marked visible.
     */
    public void setTarget(SelectionItem selectionItem) {
        this.target = selectionItem;
        alignPopup();
        this.visible = true;
    }

    /**
     * Frees the overlay and hides the popup without touching the target; the next update builds
     * the overlay again.
     */
    public void recycleOverlay() {
        if (this.overlayBitmap != null) {
            this.overlayBitmap.recycle();
            this.overlayBitmap = null;
        }
        this.visible = false;
    }

    // Scrolls the target into view and places the buttons below it, or above it when there is no room.
    private void alignPopup() {
        // A target below the screen is scrolled by minus the amount its bottom passes the view
        // height, so bottom 2300 with height 1800 gives scrollBy(-500). A target above the top is
        // scrolled by minus its negative top.
        if (this.target.bounds.top > XdtApplication.getInstance().getScreenHeight()) {
            this.view.getPage().scrollBy(-(this.target.bounds.bottom - this.view.getHeight()));
        } else if (this.target.bounds.bottom < 0.0f) {
            this.view.getPage().scrollBy(-this.target.bounds.top);
        }
        float f = this.target.bounds.left;
        // Centres the panel horizontally on the target: left 100, width 300 and panel width 120
        // give x = 100 + (300 - 120) / 2 = 190.
        float width = f + ((this.target.bounds.width() - this.popupButtons.getWidth()) / 2.0f);
        float f2 = this.target.bounds.bottom;
        this.popupButtons.setArrowUp(true);
        // If less than the panel's height remains below the target, the panel moves above it and
        // its arrow points down.
        if (this.view.viewHeight - f2 < this.popupButtons.getHeight()) {
            f2 = this.target.bounds.top - this.popupButtons.getHeight();
            this.popupButtons.setArrowUp(false);
        }
        this.popupButtons.moveTo(width, f2);
    }

    @Override // com.mirovio.xdt.template.item.SelectionItem
    public void update() {
        super.update();
        // The four rects tile the view around the target: full-height strips to its left and
        // right, and strips above and below it within its width.
        this.leftRect.set(0.0f, 0.0f, this.target.bounds.left, this.view.viewHeight);
        this.rightRect.set(this.target.bounds.right, 0.0f, this.view.viewWidth, this.view.viewHeight);
        this.topRect.set(this.target.bounds.left, 0.0f, this.target.bounds.right, this.target.bounds.top);
        this.bottomRect.set(this.target.bounds.left, this.target.bounds.bottom, this.target.bounds.right, this.view.viewHeight);
        // Two bitmaps are allocated on every update, because the overlay is rebuilt from scratch
        // each time.
        rebuildOverlay();
    }

    @Override // com.mirovio.xdt.template.item.SelectionItem
    @SuppressLint({"WrongCall"})
    public void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        drawOverlay2(canvas);
        this.popupButtons.draw(canvas);
    }

    private void drawOverlay2(Canvas canvas) {
        if (this.overlayBitmap != null) {
            canvas.drawBitmap(this.overlayBitmap, 0.0f, 0.0f, this.paint);
        }
        // Only Picture models get an outline.
        if (this.target.model instanceof Picture) {
            // A depth of exactly 0.5 marks an oval; any other depth is the corner radius, so 0
            // gives square corners.
            if (this.target.model.depth == 0.5d) {
                canvas.drawOval(this.target.bounds, this.paint);
                return;
            }
            canvas.drawRoundRect(this.target.bounds, this.target.model.depth, this.target.model.depth, this.paint);
        }
    }

    // Dims the whole view except a hole in the shape of the target.
    private void rebuildOverlay() {
        if (this.overlayBitmap != null) {
            this.overlayBitmap.recycle();
            this.overlayBitmap = null;
        }
        // ARGB_4444 uses half the memory of ARGB_8888, at the cost of colour depth.
        this.overlayBitmap = Bitmap.createBitmap((int) this.view.viewWidth, (int) this.view.viewHeight, Bitmap.Config.ARGB_4444);
        // Shape mask the size of the target. It stays fully transparent when the model is not a
        // Picture, and then no hole is cut.
        Bitmap createBitmap = Bitmap.createBitmap((int) this.target.bounds.width(), (int) this.target.bounds.height(), Bitmap.Config.ARGB_4444);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(-65536);
        Canvas canvas = new Canvas(createBitmap);
        if (this.target.model instanceof Picture) {
            Picture picture = (Picture) this.target.model;
            if (picture.depth == 0.5d) {
                canvas.drawOval(new RectF(0.0f, 0.0f, this.target.bounds.width(), this.target.bounds.height()), paint);
            } else {
                float f = picture.depth;
                canvas.drawRoundRect(new RectF(0.0f, 0.0f, this.target.bounds.width(), this.target.bounds.height()), f, f, paint);
            }
        }
        // DST_OUT erases the destination wherever the source is opaque. Drawing the red shape onto
        // the dim fill therefore punches a transparent hole, and the red itself never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The same Canvas is pointed at the overlay, so the shape bitmap can be drawn onto it at
        // the target's position.
        canvas.setBitmap(this.overlayBitmap);
        canvas.drawColor(Color.parseColor("#99000000"));
        canvas.drawBitmap(createBitmap, this.target.bounds.left, this.target.bounds.top, paint);
        createBitmap.recycle();
    }

    @Override // com.mirovio.xdt.template.item.SelectionItem
    public void onTouch(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP /* 1 */:
                // When press reports no button at the release point, the view's removePendingImage
                // is called. Down and other actions are ignored.
                if (!this.popupButtons.press(x, y)) {
                    this.view.removePendingImage();
                    return;
                }
                return;
            case MotionEvent.ACTION_DOWN /* 0 */:
            default:
                return;
        }
    }

    @Override // com.mirovio.xdt.template.item.SelectionItem
    public void release() {
        super.release();
        if (this.overlayBitmap != null) {
            this.overlayBitmap.recycle();
            this.overlayBitmap = null;
        }
        this.visible = false;
    }

    @Override // com.mirovio.xdt.template.item.SelectionItem
    public boolean isSelected() {
        return this.visible;
    }

    @Override // com.mirovio.xdt.template.item.SelectionItem
    public boolean hitTest(float f, float f2) {
        // Reports a hit at every point and sets itself as parent, so the whole view counts as
        // inside the popup.
        this.parent = this;
        return true;
    }
}
