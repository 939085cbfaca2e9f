/*
 * Shows a horizontal strip of bitmaps in a dialog pinned to the bottom of the screen and reports
 * taps by index. The constructor builds everything once: first the dialog and RecyclerView, then
 * the BitmapAdapter over the bitmaps list, then the click relay. show and dismiss only toggle that
 * single dialog. Taps go through ImageItemClickListener to whichever ImageItemSelectListener is
 * set when the tap happens.
 */
package com.mirovio.xdt.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.BitmapAdapter;
import com.mirovio.xdt.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageListDialog {
    private Context context;
    private RecyclerView recycler;
    /**
     * The list handed to BitmapAdapter; it starts empty.
     */
    private List<Bitmap> bitmaps;
    private BitmapAdapter adapter;
    /**
     * Package-private so ImageItemClickListener can read it; it may be null, and taps are then
     * ignored.
     */
    ImageItemSelectListener listener;
    private Dialog dialog;

    public ImageListDialog(Context context, int num) {
        this.context = context;
        bitmaps = new ArrayList<>();
        setItemCount(num);
        init();
    }

    /**
     * The order matters: initAdapter needs the recycler created in initDialog, and bindListener
     * needs the adapter created in initAdapter.
     */
    private void init() {
        initDialog();
        initAdapter();
        bindListener();
    }


    private void initDialog() {
        dialog = new Dialog(context, R.style.Theme_DataSheet);
        recycler = new RecyclerView(context);
        recycler.setBackgroundColor(Color.parseColor("#d0d0d0"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        // The strip is as wide as the window and 60 dp tall, converted to pixels by DensityUtils.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 60f));
        Window window = dialog.getWindow();
        // Removing the decor padding together with a MATCH_PARENT width keeps the strip from being
        // inset from the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.2f;
        lp.gravity = Gravity.BOTTOM;
        // Pushes the edited width, height, dim and gravity to the window.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(recycler, params);
    }

    private void initAdapter() {
        adapter = new BitmapAdapter(context, bitmaps);
        recycler.setAdapter(adapter);
    }

    private void bindListener() {
        adapter.setListener(new ImageItemClickListener(this));
    }

    public void show() {
        // The isShowing guards turn repeated show or dismiss calls into no-ops.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void setItemCount(int num) {
        // The list is not prefilled
    }

    public void setListener(ImageItemSelectListener listener) {
        this.listener = listener;
    }

    public interface ImageItemSelectListener {
        public void onItemSelected(int index);
    }
}
