/*
 * Shows an album's images in a grid. For albums with "r/w" access it also shows a tidy button that
 * opens ChoosePictrueActivity. onCreate finds the views by hand, reads albumId and albumName from
 * the intent, sets the button's visibility from AlbumDao and binds a TidyAdapter over albumImages.
 * onResume reloads the images through refreshData, so changes made on other screens appear when
 * the user returns. showPreviewPopup shows one image in a semi-transparent popup anchored to the
 * bottom of the screen.
 */
package com.mirovio.xdt.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.TidyAdapter;
import com.mirovio.xdt.db.AlbumImage;
import com.mirovio.xdt.config.AlbumDao;
import com.mirovio.xdt.utils.DensityUtils;
import com.mirovio.xdt.utils.ImageLoaderHelper;
import com.mirovio.xdt.utils.ScreenUtils;
import com.mirovio.xdt.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureTidyActivity extends BaseActivity implements OnClickListener {

    private GridView tidyGrid;
    private Toolbar toolbar;
    private LayoutInflater inflater;
    Context context;
    private TextView albumNameLabel;
    PopupWindow popupWindow;
    String albumId;
    private String albumName;
    private TidyAdapter adapter;
    private TextView tidyButton;
    boolean hasData = false;
    /**
     * Starts empty and is given to the adapter in onCreate; refreshData replaces it with each
     * loaded list.
     */
    List<AlbumImage> albumImages = new ArrayList<AlbumImage>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_tidy);
        context = this;
        ShareUtils.addActivity(this);
        // Must come first, because the lines below use tidyButton, tidyGrid, albumNameLabel and
        // toolbar, which it assigns.
        initViews();
        // Used only by showPreviewPopup to inflate the popup content.
        inflater = LayoutInflater.from(context);
        albumId = getIntent().getStringExtra("albumId");
        albumName = getIntent().getStringExtra("albumName");
        String albumAuth = AlbumDao.getAlbumAuth(albumId);
        // Only the exact string "r/w" shows the button. Null or any other value makes it
        // INVISIBLE, so it keeps its place in the layout.
        if (null != albumAuth && "r/w".equals(albumAuth)) {
            tidyButton.setVisibility(View.VISIBLE);
        } else {
            tidyButton.setVisibility(View.INVISIBLE);
        }
        adapter = new TidyAdapter(context, albumImages, albumAuth);
        tidyGrid.setAdapter(adapter);
        albumNameLabel.setText(albumName);
        toolbar.setNavigationIcon(R.mipmap.btn_reback);
        toolbar.setNavigationOnClickListener(new PictureTidyBackClickListener(this));
        tidyGrid.setOnItemClickListener(new PictureTidyItemClickListener(this));
    }

    /**
     * Inflates the preview layout, loads the image at path into it asynchronously with Universal
     * Image Loader's default options from ImageLoaderHelper, and shows it full-width at the
     * bottom.
     */
    private void showPreviewPopup(String path) {
        View contentView = inflater.inflate(R.layout.layout_tidy_priview, null);
        ImageView tidy_priview = (ImageView) contentView.findViewById(R.id.tidy_priview);
        tidy_priview.setOnTouchListener(new PictureTidyTouchListener(this));
        ImageLoader.getInstance().displayImage(path, tidy_priview, ImageLoaderHelper.defaultOptions());
        popupWindow = new PopupWindow(contentView,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key and touch input while it is open.
        popupWindow.setFocusable(true);
        // ARGB colour with alpha 0xB0, about 69% opaque, over black, dimming whatever is behind
        // the preview.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        // The toolbar only supplies the window token; the position comes from the gravity and the
        // zero offsets.
        popupWindow.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(context);
        // Reloads on every resume, including the first one after onCreate, so the grid is filled
        // here and not in onCreate.
        refreshData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The only view registered with this listener is the tidy button.
            case R.id.tv_tidy:
                startActivity(new Intent(context, ChoosePictrueActivity.class));
                break;
        }
    }

    private void initViews() {

        LinearLayout tidyTitle = (LinearLayout)findViewById(R.id.tidyTitle);
        setPadding(tidyTitle);
        albumNameLabel = (TextView) findViewById(R.id.tidy_album_name);
        toolbar = (Toolbar) findViewById(R.id.tidyToolbar);
        tidyButton = (TextView) findViewById(R.id.tv_tidy);
        tidyGrid = (GridView) findViewById(R.id.gv_tidy);
        tidyButton.setOnClickListener(this);

        int width = (int) getResources().getDimension(R.dimen.x50);
        int height = (int) getResources().getDimension(R.dimen.x44);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width, height);
        int topMargin = DensityUtils.getStatusBarHeight(context);
        // Pins the button to the right edge below the status bar. For example, a 1080-pixel-wide
        // screen and a 150-pixel button give a left margin of 930 and a top margin equal to the
        // status bar height.
        params.setMargins(ScreenUtils.getScreenWidth(context) - width, topMargin, 0, 0);
        tidyButton.setLayoutParams(params);
    }

    public void refreshData() {
        List<AlbumImage> loaded = AlbumDao.getAlbumImages(albumId);
        // A null result (the query failed) keeps the adapter's previous items; an album that has
        // since become empty shows an empty grid.
        if (null != loaded) {
            albumImages = loaded;
            // The adapter and the activity share the same list instance after each refresh.
            adapter.items = albumImages;
            adapter.notifyDataSetChanged();
        }
    }

}
