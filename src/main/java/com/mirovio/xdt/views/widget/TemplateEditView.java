/*
 * Template editor drawn on a canvas. After the first layout it builds an element list from the
 * template resource: a page background at index 0, then one block container per chapter, drawn in
 * list order. A touch picks the topmost element it hits and forwards the event to it, while the
 * hosting activity receives selection, scale and block-bound updates. startGenerating paints every
 * element onto a new bitmap on a worker thread and hands the result to the activity. The context
 * must be the editing activity, and the resource must be set before that first layout starts
 * loading.
 */
package com.mirovio.xdt.views.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.TemplateEditActivity;
import com.mirovio.xdt.app.XdtApplication;
import com.mirovio.xdt.modle.TemplateDetailsResource;
import com.mirovio.xdt.cache.BitmapElement;
import com.mirovio.xdt.cache.BlockContainer;
import com.mirovio.xdt.cache.ImageCache;
import com.mirovio.xdt.cache.ImagePopupView;
import com.mirovio.xdt.cache.PhotoElement;
import com.mirovio.xdt.cache.TextElement;
import com.mirovio.xdt.book.Chapter;
import com.mirovio.xdt.template.item.ItemBase;
import com.mirovio.xdt.template.item.SelectionItem;
import com.mirovio.xdt.utils.DensityUtils;
import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.StringUtils;
import com.mirovio.xdt.utils.UmengEventReporter;
import com.mirovio.xdt.views.dialog.TextEditDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TemplateEditView extends View implements Serializable {

    /**
     * Obtained by casting the context in init; any other context throws ClassCastException there.
     */
    protected TemplateEditActivity activity;
    protected TextEditDialog dialog;
    /**
     * onDraw paints nothing while this is non-null; setupTemplate sets it to null once elements
     * exist.
     */
    Thread loadingThread;
    /**
     * Non-null while a render runs; startGenerating starts no second thread until it is cleared.
     */
    protected Thread renderThread;

    /**
     * Index 0 is the page BitmapElement and indices 1..n are chapter blocks, followed by any
     * popup. Several methods cast by index, so this order must hold.
     */
    public List<ItemBase> elements = new ArrayList<>();
    public Matrix matrix;
    /**
     * One slot per element up to the last chapter: slot 0 is the page and stays 0, and slot i+1 is
     * 1 when chapter i has labels.
     */
    public int[] lineFlags;
    public PhotoElement selector;
    /**
     * While this popup is in the list, setImage sends images to it instead of the selector.
     */
    protected ImagePopupView pendingImage;
    protected TemplateDetailsResource resource;
    private List<Chapter> lines;
    public float scale = 1;
    /**
     * Captured on the first layout; a width of 0 means the template has not been scheduled yet.
     */
    public float viewHeight;
    public float viewWidth;
    public boolean touchEnabled = true;
    /**
     * 被选中的元素
     */
    private ItemBase selectedElement;
    private ScrollListener scrollListener;

    public TemplateDetailsResource getResource() {
        return resource;
    }

    public TemplateEditView(Context context) {
        super(context);
        init(context);
    }

    public TemplateEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TemplateEditView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.activity = (TemplateEditActivity) context;
        this.lines = new ArrayList<>();
    }

    /**
     * A new matrix is made on every call; without a resource nothing loads and no loading
     * indicator appears.
     */
    public void loadTemplate() {
        this.matrix = new Matrix();
        if (this.resource != null) {
            activity.showLoading("");
            // No background bitmap is passed, so the page is drawn from the colour.
            setupTemplate((Bitmap) null, this.resource.data.backgroundColor);
        }
    }

    /**
     * Order matters. The page goes in first so it lands at index 0, then the blocks, then the
     * flags, which index elements by chapter position plus one. Clearing loadingThread then lets
     * onDraw paint.
     */
    private void setupTemplate(Bitmap bitmap,String color) {
        addBackgroundElement(bitmap, color);
        addLines();
        applyLineFlags();
        loadingThread = null;
        activity.hideLoading();
        // Refreshing block children is deferred to a later message on the view's handler, after
        // setup has returned.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                refreshBlocks();
            }
        });
        postInvalidate();
    }

    /**
     * Only block containers have children to refresh; the page is skipped.
     */
    final void refreshBlocks() {
        for (ItemBase b : elements) {
            if (b instanceof BlockContainer) {
                ((BlockContainer) b).refreshChildren();
            }
        }
    }

    private void addBackgroundElement(Bitmap bitmap, String color) {
        // A null or blank colour falls back to white.
        if (StringUtils.isNullOrBlank(color)) {
            color = "#ffffff";
        }
        BitmapElement p0 = new BitmapElement(this, resource.getData().getWidth(), resource.getData().getHeight(), bitmap, color, 0);
        addElement(p0);
    }

    private void addLines() {
        // Length is the chapter count plus one; with no chapters it is just {0} and no blocks are
        // added.
        this.lineFlags = new int[(this.resource.data.chapters == null ? 0 : this.resource.data.chapters.size()) + 1];
        this.lineFlags[0] = 0;
        if ((this.resource.data.chapters != null) && (this.resource.data.chapters.size() > 0)) {
            float top = 0.0f;
            for (int i = 0; i < this.resource.data.getChapters().size(); i++) {
                Chapter chapter = this.resource.data.getChapters().get(i);
                // Blocks are stacked by a running sum of chapter heights: with heights 300 and 200
                // the tops are 0 and 300. i + 1 matches the block's element index.
                BlockContainer block = new BlockContainer(this, 0.0f, top, chapter, i + 1);
                addElement(block);
                top += chapter.getHeight();
                if (chapter.getLabels().length > 0) {
                    this.lineFlags[i + 1] = 1;
                } else {
                    this.lineFlags[i + 1] = 0;
                }
                // The activity uses zero-based chapter indices, one less than element indices;
                // setBlockHeight and setAfterBlockWh subtract one the same way.
                activity.setBlockBounds(i, block.bounds.top, block.bounds.bottom);
            }
        }
    }

    public BitmapElement getPage() {
        // Also null after reset, which leaves elements null.
        if (this.elements == null || this.elements.size() <= 0) {
            return null;
        }
        return (BitmapElement) this.elements.get(0);
    }

    /**
     * Stores the photo as the current selector and opens the activity's editor for this view.
     */
    public void setSelector(PhotoElement photoElement) {
        this.selector = photoElement;
        activity.openEditor(this);
    }

    /**
     * Shows the popup over the given photo and hides the toolbar until removePendingImage shows it
     * again.
     */
    public void addSelector(PhotoElement selector, String name) {
        dispatchElement(selector);
        addImageElement(selector);
        activity.setToolbarVisibility(View.GONE);
    }

    public void addImageElement(PhotoElement selector) {
        // One popup is made lazily and reused. While it is already in the list, a further call
        // neither re-adds nor retargets it.
        if (this.pendingImage == null) {
            this.pendingImage = new ImagePopupView(this, null, 9);
        }
        if (!containsElement(this.pendingImage)) {
            this.pendingImage.setTarget(selector);
            addElement(this.pendingImage);
            postInvalidate();
        }
    }

    public void updateScale(float h) {
        activity.updateScale(h);
    }

    protected void removeElement(SelectionItem el) {
        this.elements.remove(el);
    }

    public boolean containsElement(SelectionItem el) {
        return this.elements.contains(el);
    }

    /**
     * The shown popup takes the image first; otherwise it goes to the current selector, if any.
     */
    public void setImage(Uri uri) {
        if (containsElement(this.pendingImage)) {
            this.pendingImage.setImage(uri);
        } else if (this.selector != null) {
            this.selector.setImage(uri, true);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only on the first layout, while viewWidth is still 0; loading starts 200 ms later.
        if (this.viewWidth == 0.0f) {
            this.viewWidth = (float) getMeasuredWidth();
            this.viewHeight = (float) getMeasuredHeight();
            getHandler().postDelayed(new Runnable() {
                public void run() {
                    TemplateEditView.this.loadTemplate();
                }
            }, 200);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Later elements paint over earlier ones, so the page at index 0 stays beneath.
        if (this.loadingThread == null) {
            for (ItemBase element : this.elements) {
                element.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent) {
        if (touchEnabled) {
            float x = motionevent.getX();
            float y = motionevent.getY();
            // The mask strips the pointer index.
            switch (motionevent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    if (getPage() == null)
                        break;
                    // h is the touch's y measured from the page's top: a page top of -150 and a
                    // touch at y 40 give 190, which goes to the activity.
                    float h = (-getPage().bounds.top) + y;
                    Log.d("TemplateBackground", "h:" + h);
                    updateScale(h);
                    // falls through: a first touch also picks the element
                case MotionEvent.ACTION_POINTER_DOWN:
                    // The old selection is unmarked first, so only one element is ever marked
                    // selected.
                    if (selectedElement != null)
                        selectedElement.setSelected(false);
                    // findElementAt also stores its result in selectedElement.
                    selectedElement = findElementAt(x, y);
                    if (selectedElement != null) {
                        selectedElement.setSelected(true);
                    }
                    postInvalidate();
                    break;
                default:
                    break;
            }
            // Every event goes to the selected element, moves and lifts included, while the
            // selection changes only on down events.
            if (selectedElement != null) {
                selectedElement.onTouch(motionevent);
            }
        }
        // Returns true even with touch disabled, so this view keeps receiving the gesture.
        return true;
    }

    /**
     * Scans from the end of the list, so later elements win. It returns the parent of the first
     * element hit. If nothing is hit, or that parent is null, the page at index 0 is chosen; the
     * result is null only for an empty list.
     */
    public ItemBase findElementAt(float x, float y) {
        int size = this.elements.size();
        int i = size - 1;
        ItemBase found = null;
        while (true) {
            if (i >= 0) {
                ItemBase element = this.elements.get(i);
                if (!element.hitTest(x, y)) {
                    i--;
                } else {
                    found = element.parent;
                    break;
                }
            } else {
                break;
            }
        }
        if (found == null && size > 0) {
            found = this.elements.get(0);
        }
        selectedElement = found;
        return found;
    }

    private void onBitmapReady(Bitmap bitmap) {
        this.activity.onBitmapReady(bitmap);
    }

    public void startGenerating() {
        // The loading indicator appears on every call, even while a render thread is already
        // running.
        this.activity.showLoading("生成中...");
        if (this.renderThread == null) {
            this.renderThread = new Thread(new Runnable() {

                @SuppressWarnings("deprecation")
                public void run() {
                    try {
                        System.gc();
                        BitmapElement bitmapElmt = TemplateEditView.this.getPage();
                        ImageLoader.getInstance().getMemoryCache();
                        Bitmap bitmap = null;
                        try {
                            // Full page size at ARGB_4444, two bytes per pixel: a 1080×4000 page
                            // needs 8,640,000 bytes.
                            bitmap = Bitmap.createBitmap(bitmapElmt.width,
                                    bitmapElmt.height, Bitmap.Config.ARGB_4444);
                            Logger.debug(TemplateEditView.class," I w*h "+ bitmapElmt.width+"--"+bitmapElmt.height);
                        } catch (OutOfMemoryError oom) {
                            ShareUtils.showToast(activity,"图像处理出错");
                            Logger.debug(TemplateEditView.class, oom.toString());
                            UmengEventReporter.recordEvent(activity, oom.getMessage());
                            System.gc();
                        }
                        // renderThread is cleared here so a later call can start again.
                        if (bitmap == null) {
                            activity.hideLoading();
                            renderThread = null;
                            return;
                        }
                        Bitmap localCrop = bitmap;
                        Canvas canvas = new Canvas(localCrop);
                        bitmapElmt.drawOverlay(canvas);
                        // Every block is restacked with its collapsed flag set to true for the
                        // paint, then restacked with it set to false afterwards.
                        layoutBlocks(true);
                        for (ItemBase element : elements) {
                            element.drawOverlay(canvas);
                        }
                        layoutBlocks(false);
                        onBitmapReady(localCrop);
                        activity.hideLoading();
                        TemplateEditView.this.renderThread = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        UmengEventReporter.recordEvent(activity, e.getMessage());
                        activity.hideLoading();
                        TemplateEditView.this.renderThread = null;
                    }
                }
            });
            this.renderThread.start();
        }
    }

    /**
     * Flag i maps to element i, so this must run right after addLines, before anything else is
     * added. Slot 0 is always 0, so the page is never cast.
     */
    private void applyLineFlags() {
        for (int i = 0; i < lineFlags.length; i++) {
            if (lineFlags[i] == 1)
                ((BlockContainer) elements.get(i)).addNewLabel(i);
        }
    }

    public void dispatchElement(ItemBase element) {
        Iterator<ItemBase> it = elements.iterator();
        while (it.hasNext()) {
            if (it.next().intersects(element)) {
                return;
            }
        }
    }

    protected void addElement(ItemBase el) {
        this.elements.add(el);
    }

    /**
     * Index 0, the page, is left untransformed; every later element gets the matrix.
     */
    public void applyMatrix(Matrix m) {
        for (int i = 1; i < this.elements.size(); i++) {
            this.elements.get(i).transform(m);
        }
        postInvalidate();
    }


    public void setTemplateDetailsResource(TemplateDetailsResource resource) {
        this.resource = resource;
    }

    /**
     * Selects the page element, or null if there is none.
     */
    public void selectFirstElement() {
        this.selectedElement = getPage();
    }

    /**
     * One dialog is created and reused; each call rebinds it to this text element and loads its
     * text, typeface and colour. Dismissing it hides the keyboard.
     */
    public void showSettingsDialog(TextElement t) {
        if (this.dialog == null) {
            this.dialog = new TextEditDialog(this.activity, R.style.Translucent_NoTitle);
        }
        this.dialog.setListener(t);
        this.dialog.setText(t.getText());
        this.dialog.setTypeface(t.getTypeface());
        this.dialog.setColor(t.getTextColor());
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DensityUtils.hideKeyboard(TemplateEditView.this.activity);
            }
        });
        this.dialog.show();
    }

    public void openEditor() {
        this.activity.openEditor(this);
    }

    /**
     * Undoes addImageElement: the toolbar shows again and the popup is removed, its overlay
     * recycled and its reference dropped, so the next addImageElement makes a new popup.
     */
    public void removePendingImage() {
        if (this.pendingImage != null) {
            this.activity.setToolbarVisibility(View.VISIBLE);
            removeElement(this.pendingImage);
            this.pendingImage.recycleOverlay();
            this.pendingImage = null;
            postInvalidate();
        }
    }

    /**
     * index is an element index, so the first chapter is 1.
     */
    public void startBlock(int index) {
        ((BlockContainer) this.elements.get(index)).addBlock();
    }

    public void finishBlock(int index) {
        ((BlockContainer) this.elements.get(index)).removeLastBlock();
    }

    /**
     * The height is truncated to int; the activity receives the element index minus one.
     */
    public void setBlockHeight(int index, float height) {
        ((BlockContainer) this.elements.get(index)).updateHeightAt((int) height);
        this.activity.setBlockBounds(index - 1, this.elements.get(index).bounds.top, this.elements.get(index).bounds.bottom);
    }

    /**
     * Returns the first photo child of the first block that has one, or null.
     */
    private PhotoElement findSelector() {
        PhotoElement photoElmt = null;
        for (ItemBase element : this.elements) {
            if (element instanceof BlockContainer) {
                photoElmt = ((BlockContainer) element).findFirstChild();
                if (photoElmt != null) {
                    return photoElmt;
                }
            }
        }
        return photoElmt;
    }

    /**
     * Each element is released before the list is emptied.
     */
    protected void clearElements() {
        this.lines.clear();
        if (this.elements != null && this.elements.size() > 0) {
            for (ItemBase b : this.elements) {
                b.release();
            }
            this.elements.clear();
        }
    }

    /**
     * Leaves elements null, so getPage returns null afterwards; the shared cachedPages of
     * ImageCache is cleared too.
     */
    public void reset() {
        this.dialog = null;
        this.resource = null;
        clearElements();
        ImageCache.cachedPages.clear();
        this.elements = null;
    }

    /**
     * Moves every element after the given block by dis and reports the new bounds. If the block at
     * index 2 grows by 50, elements from 3 on move by 50 and the activity gets indices from 2 on.
     */
    public void setAfterBlockWh(BlockContainer blockContainer, int dis) {
        for (int i = this.elements.indexOf(blockContainer) + 1; i < this.elements.size(); i++) {
            ItemBase element = this.elements.get(i);
            element.translate(0.0f, (float) dis);
            this.activity.setBlockBounds(i - 1, element.bounds.top, element.bounds.bottom);
        }
    }

    /**
     * Treats every element other than a BitmapElement as a block and stacks the blocks from 0 in
     * list order. The page then gets the total minus its current height: a 900 total with an 800
     * page passes 100 to resize.
     */
    public void layoutBlocks(Boolean flag) {
        int top = 0;
        for (ItemBase element : this.elements) {
            if (!(element instanceof BitmapElement)) {
                BlockContainer block = (BlockContainer) element;
                block.setCollapsed(flag);
                block.setPosition(0.0f, (float) top);
                top = (int) (((float) top) + block.rect.height());
            }
        }
        getPage().resize(0.0f, (float) (top - getPage().height));
    }

    public interface ScrollListener {
        public void onScroll(float height);
    }

    public void setOnViewScrollLisener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Does nothing when no listener is set.
     */
    public void setScroll(float height) {
        if (scrollListener != null)
            scrollListener.onScroll(height);
    }

    /**
     * The bitmap comes from the activity, not from this view.
     */
    public Bitmap getBitmap() {
        return activity.getBitmap();
    }
}
