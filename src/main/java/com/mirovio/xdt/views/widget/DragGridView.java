/*
 * Hosts a grid of album images and builds floating copies of the selected visible cells for a drag
 * shown through the window manager. createDragItems copies each selected visible cell into an
 * ImageView inside a new dragLayer and records where it came from. startDrag adds a view to the
 * window and puts the adapter in edit mode. moveDragView moves dragLayer and reports each move,
 * and clearDragView removes it and reports the end. Separate listener classes, each given this
 * view, handle item clicks, long clicks and grid touches.
 */
package com.mirovio.xdt.views.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.ImageChooseAdapter;
import com.mirovio.xdt.db.AlbumImage;
import com.mirovio.xdt.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class DragGridView extends FrameLayout {

    private Context context;
    FrameLayout dragLayer;
    GridView gridView;
    private List<AlbumImage> imageDatas = new ArrayList<AlbumImage>();
    private WindowManager windowManager;
    /**
     * Holds the items from the latest createDragItems call. The same list object is returned to
     * callers and is cleared on the next call.
     */
    private List<DragItem> dragItems = new ArrayList<DragItem>();
    public ImageChooseAdapter adapter;
    private WindowManager.LayoutParams layoutParams;
    OnViewDragListener listener;
    public boolean dragging = false;


    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_drag, this, true);
        initViews(context);
    }

    private void initViews(Context context) {
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        gridView = (GridView) findViewById(R.id.dragView);
        adapter = new ImageChooseAdapter(context, imageDatas);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new DragGridItemClickListener(this));
        gridView.setOnItemLongClickListener(new DragGridItemLongClickListener(this));
        gridView.setOnTouchListener(new DragGridTouchListener(this));

    }


    /**
     * 清除原先视图
     */
    final void clearDragView() {
        // Does nothing when no drag layer exists. listener must be set, since onDragEnd is called
        // without a check, and only when the layer held dragged pictures.
        if (this.dragLayer != null) {
            boolean dragged = this.dragLayer.getChildCount() > 0;
            adapter.setEditMode(false);
            windowManager.removeView(this.dragLayer);
            // This calls FrameLayout's removeAllViews on the layer, not the override below, which
            // works on this view.
            this.dragLayer.removeAllViews();
            this.dragLayer = null;
            if (dragged) {
                listener.onDragEnd();
            }
        }
    }

    final void moveDragView(int x, int y) {
        // Does nothing until startDrag has created layoutParams. updateViewLayout needs dragLayer
        // to be the view that startDrag added to the window, and listener must be set.
        if (this.layoutParams != null && this.windowManager != null
                && this.dragLayer != null) {
            // The layer's x is shifted by half its width: an x of 100 with a 300 px layer gives
            // 250.
            this.layoutParams.x = (x + this.dragLayer.getWidth() / 2);
            this.layoutParams.y = y;
            this.windowManager.updateViewLayout(this.dragLayer, this.layoutParams);
            this.listener.onDragMove(x, y);
        }

    }

    final void startDrag(View view, int left, int top) {
        adapter.setEditMode(true);
        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.format = PixelFormat.TRANSLUCENT;
        this.layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        this.layoutParams.x = left;
        this.layoutParams.y = top;
        this.layoutParams.alpha = 0.8f;
        this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // NOT_TOUCHABLE lets touches pass through to the grid below, so its touch listener keeps
        // receiving the drag. NOT_FOCUSABLE keeps input focus out of this window.
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        this.windowManager.addView(view, this.layoutParams);
    }

    @Override
    public void removeAllViews() {

        // Does not call super, so the inflated grid stays. Only each drag item's image view is
        // passed to removeView, and then the list is emptied.
        for (int i = 0; i < dragItems.size(); i++) {
            this.removeView(dragItems.get(i).imageView);
        }
        dragItems.clear();

    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        this.listener = listener;
    }

    public interface OnViewDragListener {
        void onDragStart();

        void onDragMove(int x, int y);

        void onDragEnd();
    }

    public class DragItem {
        public ImageView imageView;
        public float originX;
        public float originY;
    }

    public List<DragItem> createDragItems() {
        removeAllViews();

        int len = ShareUtils.selectedFlags.length;

        this.dragLayer = new FrameLayout(context);

        int startIndex = gridView.getFirstVisiblePosition();
        // ShareUtils.selectedFlags is indexed by adapter position, so it must be longer than the
        // last visible position. getChildAt needs the offset from the first visible position.
        for (int i = startIndex; i <= gridView.getLastVisiblePosition(); i++) {

            if (ShareUtils.selectedFlags[i]) {
                View file = gridView.getChildAt(i - gridView.getFirstVisiblePosition()).findViewById(R.id.choose_imageView);

                if (file != null) {
                    file.setDrawingCacheEnabled(true);
                    Bitmap bm = Bitmap.createBitmap(file.getDrawingCache());
                    ImageView imageView = new ImageView(context);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    int left = (int)(file.getX() - gridView.getX());
                    int top = (int)(file.getY() - gridView.getY());
                     // A right or bottom margin is set only when the copy would run past this
                     // view. With a width of 720, a 200 px bitmap at left 600 gets a right margin
                     // of 720 - 200 - 600 = -80; otherwise the margin is 0.
                     lp.setMargins(left, top, bm.getWidth()+ left > getWidth() ? getWidth()
                            - bm.getWidth() - left : 0, bm.getHeight() + top> getHeight()? getHeight()
                             - bm.getHeight() - top : 0);
                    imageView.setImageBitmap(bm);

                    dragLayer.addView(imageView, lp);
                    DragItem dragItem = new DragItem();
                    dragItem.imageView = imageView;
                    dragItem.originX = file.getX();
                    dragItem.originY = file.getY();
                    dragItems.add(dragItem);
                    file.destroyDrawingCache();
                }
            }
        }
        return dragItems;
    }

    public void setImageDatas(List<AlbumImage> imageDatas) {
        this.imageDatas = imageDatas;
        adapter.setImages(imageDatas);
        adapter.notifyDataSetChanged();
    }
}
