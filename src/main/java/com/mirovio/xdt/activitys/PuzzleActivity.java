/*
 * A screen that places the pictures passed in the intent into a collage template and lets the user
 * edit each cell. loadImages picks a template asset keyed by the picture count. applyTemplate then
 * parses it into a Puzzle, sizes one MatrixImageView per block inside puzzleFrame, and starts
 * renderPuzzle. Tapping a cell makes it the selection: selectedIndex, selectedView and
 * currentBitmap then feed the flip, rotate, replace and filter actions, each of which stores its
 * result on that picture's ImageBean. Dragging a cell past its bounds shows a floating preview
 * through the WindowManager. The menu saves on a separate thread once a user id is stored, and
 * otherwise asks the user to log in.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.BitmapAdapter;
import com.mirovio.xdt.adapters.PuzzleFilterAdapter;
import com.mirovio.xdt.modle.ImageBean;
import com.mirovio.xdt.modle.ImageItem;
import com.mirovio.xdt.modle.Puzzle;
import com.mirovio.xdt.modle.PuzzleModel;
import com.mirovio.xdt.notify.MessageDisplay;
import com.mirovio.xdt.utils.AssetFileUtil;
import com.mirovio.xdt.utils.BitmapUtils2;
import com.mirovio.xdt.utils.DensityUtils;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.StringUtils;
import com.mirovio.xdt.utils.TemplateParser;
import com.mirovio.xdt.views.dialog.LoadingDialog;
import com.mirovio.xdt.views.widget.MatrixImageView;
import com.mirovio.xdt.views.widget.PuzzleFrameLayout;
import com.mirovio.xdt.views.widget.ScorllTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼图
 */
public class PuzzleActivity extends BaseActivity implements MatrixImageView.OnImageViewClickListener{

    /**
     * Thumbnails for the template style list. setupViews hands this list to styleAdapter, and
     * applyTemplate reassigns the field to createPuzzleThumbnails' result before notifying the
     * adapter.
     */
    private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    /**
     * Pictures read from the "pics" extra. An entry's index matches the index of its cell in
     * imageViews, and the list size picks the template.
     */
    List<ImageBean> imageBeans;
    private BitmapAdapter styleAdapter;
    private int imageCount;

    /**
     * One cell view per template block, in block order. Each view's id is set to its index, which
     * is how onClick and onOutOfBounds find the cell from mId.
     */
    List<MatrixImageView> imageViews = new ArrayList<MatrixImageView>();
    /**
     * Kept parallel to imageViews. Both being empty is how applyTemplate recognises its first
     * layout.
     */
    private List<FrameLayout.LayoutParams> blockParams = new ArrayList<FrameLayout.LayoutParams>();
    /**
     * Canvas size in dp. Block coordinates in the template are fractions of it, multiplied by the
     * pixel size of these values.
     */
    private int canvasWidth = 320;
    private int canvasHeight = 320;
    /**
     * Passed to applyTemplate as colIndex (offsetX) and rowIndex (offsetY) to choose the model
     * within the parsed template.
     */
    int offsetX = 0;
    int offsetY = 0;
    /**
     * Gap around each cell in dp, cycled 0 to 3 by the border button. With 2, each cell is pushed
     * in by 2 dp and shrinks by 4 dp in each direction.
     */
    private int borderStyle = 0;

    Puzzle puzzle;
    String defaultImagePath;
    /**
     * Index of the selected cell in imageBeans and imageViews. It is 0 until a tap or drag changes
     * it.
     */
    int selectedIndex;
    int pendingIndex;
    private int rotation=0;
    /**
     * The selected cell's picture, decoded at the cell's size. Flips and rotations start from it
     * when the bean has no filter bitmap yet, and FilterApplyTask always filters it.
     */
    Bitmap currentBitmap;
    String selectedPath;
    String outputPath;
    MatrixImageView lastView;
    private WindowManager windowManager; // 窗口管理者
    private WindowManager.LayoutParams dragParams; // 窗口的布局params
    /**
     * Set in onOutOfBounds and nulled by removeDragView; moveDragView does nothing while it is
     * null.
     */
    private ImageView dragView; // 被拖拽的视图对象
    LoadingDialog loadingDialog;
    PuzzleFilterAdapter filterAdapter;
    MatrixImageView selectedView;
    /**
     * Filter style ids from BitmapFilter. Thumbnail i in the filter list shows style
     * filterLevels[i - 1], and thumbnail 0 is the unfiltered sample.
     */
    int[] filterLevels;

    @InjectView(R.id.title_label)
    ScorllTextView titleLabel;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;

    @InjectView(R.id.puzzleFrameLayout)
    PuzzleFrameLayout puzzleFrame;
    @InjectView(R.id.puzzle_style_recycler)
    RecyclerView puzzleStyleRev;
    @InjectView(R.id.puzzleModelStyle)
    LinearLayout puzzleModelStyle;

    @InjectView(R.id.puzzlePicFilter)
    LinearLayout puzzlePicFilter;
    @InjectView(R.id.puzzle_filter_recycler)
    RecyclerView puzzleFilterRecycler;

    @InjectView(R.id.puzzle_border_img)
    ImageView puzzleBorderImg;
    @InjectView(R.id.filterBarClose)
    ImageView filterBarClose;
    @InjectView(R.id.template_tv)
    TextView templateTv;
    @InjectView(R.id.puzzleOptionScroll)
    HorizontalScrollView puzzleOptionScroll;

    Handler handler = new PuzzleThumbnailHandler(this);

    /**
     * The order matters: the layout is inflated and injected before initialize touches the bound
     * views. windowManager is fetched before any drag can use it, and ThumbnailTask starts last
     * because it reads filterLevels, which initialize fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        ButterKnife.inject(this);
        setSupportActionBar(titleToolbar);
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        initialize();
        ShareUtils.addActivity(this);

        new ThumbnailTask().execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8000 is the request code used by the replace button.
        if (requestCode == 8000 && resultCode == RESULT_OK) {
            try{
                // The picked image is decoded at the selected cell's size. Its path is recorded,
                // and the bitmap is stored as the bean's filter bitmap so later flips and
                // rotations start from the new picture. With no selected cell nothing changes, and
                // any exception is printed.
                Uri uri = data.getData();
                if(selectedView!=null){
                    currentBitmap=BitmapUtils2.decodeSampledBitmap(StringUtils.getFilePathFromUri(context,uri),selectedView.getWidth(),selectedView.getHeight());
                    imageBeans.get(selectedIndex).setPath(StringUtils.getFilePathFromUri(context, uri));
                    imageBeans.get(selectedIndex).setFilterBitmap(currentBitmap);
                    selectedView.setImageBitmap(currentBitmap);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the discard prompt; leaving is left to the dialog listeners.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            confirmDiscard();
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.puzzle_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        String uid = (String) PrefsUtils.getValue(context,"uid","");
        if (TextUtils.isEmpty(uid)){
            new MessageDisplay((Activity) context).showAlert("提示", "你还未登录，是否立即登录新店图?",
                    "立即登录", new PuzzleDialogConfirmListener(this), "稍后登录", new PuzzleDialogEmptyListener(this));
        }else {
           savePuzzle();
        }

        return true;
    }

    @OnClick({R.id.puzzle_scale, R.id.puzzle_border, R.id.puzzle_replace, R.id.puzzle_flip_h, R.id.puzzle_flip_v, R.id.puzzle_rotate,R.id.filterBarClose})
    void onClicked(View view) {
        switch (view.getId()) {
            // Runs only while the filter bar is shown. It slides the bar away, restores the style
            // bar, template label and hidden close button, and clears every cell's border.
            case R.id.filterBarClose:
                if (puzzlePicFilter.getVisibility() == View.VISIBLE) {
                     ShareUtils.slideView(puzzlePicFilter, 0.0F, 1.0F);
                     puzzlePicFilter.setVisibility(View.GONE);
                     puzzleModelStyle.setVisibility(View.VISIBLE);
                     templateTv.setVisibility(View.VISIBLE);
                     filterBarClose.setVisibility(View.GONE);
                    for (int i = 0; i < imageViews.size(); i++) {
                        imageViews.get(i).setIsDrawBorder(false);
                    }
                }
                break;
            case R.id.puzzle_border:
                // The style advances 0 to 1 to 2 to 3 and back to 0, showing the none, small,
                // medium or large icon for the new value.
                switch (borderStyle) {
                    case 0:
                        borderStyle = 1;
                        puzzleBorderImg.setImageResource(R.drawable.ic_collage_layout_border_small_normal);
                        break;
                    case 1:
                        borderStyle = 2;
                        puzzleBorderImg.setImageResource(R.drawable.ic_collage_layout_border_medium_normal);
                        break;
                    case 2:
                        borderStyle = 3;
                        puzzleBorderImg.setImageResource(R.drawable.ic_collage_layout_border_large_normal);
                        break;
                    case 3:
                        borderStyle = 0;
                        puzzleBorderImg.setImageResource(R.drawable.ic_collage_layout_border_none_normal);
                        break;

                }

                // The same template key and indexes are reapplied, so only the gap changes.
                // Because the cells already exist, applyTemplate takes its relayout branch and
                // reuses them.
                applyTemplate(defaultImagePath, offsetY, offsetX);
                break;
            case R.id.puzzle_replace:
                // Opens the image picker; the choice comes back through onActivityResult under
                // request code 8000.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 8000);
                break;
            case R.id.puzzle_flip_h:
                // Needs selectedView, which a tap or drag on a cell must have set.
                selectedView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageBean bean= imageBeans.get(selectedIndex);
                // The bean's stored bitmap is flipped if there is one, otherwise currentBitmap is,
                // and the result is stored back. Repeated taps therefore build on the previous
                // result: two horizontal flips cancel out.
                Bitmap bitmap= bean.getFilterBitmap();
                if(bitmap==null){
                    currentBitmap=BitmapUtils2.scaleExact(currentBitmap,-1,1);
                    selectedView.setImageBitmap(currentBitmap);
                    bean.setFilterBitmap(currentBitmap);
                }else{
                    bitmap= BitmapUtils2.scaleExact(bitmap,-1,1);
                    bean.setFilterBitmap(bitmap);
                    selectedView.setImageBitmap(bitmap);
                }
                break;
            case R.id.puzzle_flip_v:
                selectedView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageBean bean1= imageBeans.get(selectedIndex);
                Bitmap bitmapv= bean1.getFilterBitmap();
                if(bitmapv==null){
                    currentBitmap=BitmapUtils2.scaleExact(currentBitmap,1,-1);
                    bean1.setFilterBitmap(currentBitmap);
                    selectedView.setImageBitmap(currentBitmap);
                }else{
                    bitmapv= BitmapUtils2.scaleExact(bitmapv,1,-1);
                    bean1.setFilterBitmap(bitmapv);
                    selectedView.setImageBitmap(bitmapv);
                }
                break;
            case R.id.puzzle_rotate:
                // The rotation field picks the angle, and the base bitmap is chosen exactly as for
                // the flips. The result is stored on the bean, so the next tap rotates the already
                // rotated picture.
                ImageBean beanr= imageBeans.get(selectedIndex);
                Bitmap bitmapr= beanr.getFilterBitmap();
                switch (rotation){
                    case 0:
                        if(bitmapr==null){
                            currentBitmap=BitmapUtils2.rotateBitmap(currentBitmap,90);
                            beanr.setFilterBitmap(currentBitmap);
                            selectedView.setImageBitmap(currentBitmap);
                        }else{
                            bitmapr=BitmapUtils2.rotateBitmap(bitmapr,90);
                            beanr.setFilterBitmap(bitmapr);
                            selectedView.setImageBitmap(bitmapr);
                        }
                        break;
                    case 90:
                        if(bitmapr==null){
                            currentBitmap=BitmapUtils2.rotateBitmap(currentBitmap,180);
                            beanr.setFilterBitmap(currentBitmap);
                            selectedView.setImageBitmap(currentBitmap);
                        }else{
                            bitmapr=BitmapUtils2.rotateBitmap(bitmapr,180);
                            beanr.setFilterBitmap(bitmapr);
                            selectedView.setImageBitmap(bitmapr);
                        }
                        break;
                    case 180:
                        if(bitmapr==null){
                            currentBitmap=BitmapUtils2.rotateBitmap(currentBitmap,270);
                            beanr.setFilterBitmap(currentBitmap);
                            selectedView.setImageBitmap(currentBitmap);
                        }else{
                            bitmapr=BitmapUtils2.rotateBitmap(bitmapr,270);
                            beanr.setFilterBitmap(bitmapr);
                            selectedView.setImageBitmap(bitmapr);
                        }
                        break;
                    case 270:
                        if(bitmapr==null){
                            currentBitmap=BitmapUtils2.rotateBitmap(currentBitmap,0);
                            beanr.setFilterBitmap(currentBitmap);
                            selectedView.setImageBitmap(currentBitmap);
                        }else{
                            bitmapr=BitmapUtils2.rotateBitmap(bitmapr,0);
                            beanr.setFilterBitmap(bitmapr);
                            selectedView.setImageBitmap(bitmapr);
                        }
                        break;
                }
                selectedView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
        }
    }

    private void initialize() {
        // The dialog must exist before loadImages, because the path through applyTemplate reaches
        // renderPuzzle, which shows it.
        loadingDialog = new LoadingDialog(context, "处理中");
        filterLevels = cn.Ragnarok.BitmapFilter.getFilterStyles();
        setupViews();
        loadImages();
    }

    private void setupViews() {
        setPadding(titleLayout);
        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        titleLabel.setText("拼图");
        titleToolbar.setTitle("返回");
        titleToolbar.setTitleTextColor(Color.WHITE);

        titleToolbar.setNavigationOnClickListener(new PuzzleGenerateClickListener(this));

        // The template style list scrolls horizontally. Picking a style goes to
        // PuzzlePageSelectListener, and touches on the frame go to PuzzleTouchListener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        puzzleStyleRev.setLayoutManager(linearLayoutManager);
        styleAdapter = new BitmapAdapter(context, bitmaps);
        puzzleStyleRev.setAdapter(styleAdapter);
        styleAdapter.setListener(new PuzzlePageSelectListener(this));

        puzzleFilterRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        puzzleFrame.setOnFrameTouchListener(new PuzzleTouchListener(this));
    }

    /**
     * Hit-tests x and y against each cell's layout bounds, which are in puzzleFrame's coordinates.
     * It draws a border on the hit cell, clears it on the others, and returns the hit index or -1.
     * If cells overlap, the highest matching index is returned, though every hit cell keeps a
     * border.
     */
    int findTouchedView(float x, float y) {
        int index = -1;
        for (int i = 0; i < imageViews.size(); i++) {
            MatrixImageView matrixImageView = imageViews.get(i);
            RectF rectF = new RectF(matrixImageView.getLeft(), matrixImageView.getTop(), matrixImageView.getRight(), matrixImageView.getBottom());
            if (rectF.contains(x, y)) {
                matrixImageView.setIsDrawBorder(true);
                index = i;
            } else {
                matrixImageView.setIsDrawBorder(false);
            }
        }
        return index;
    }

    private void loadImages() {
        // The "pics" extra must hold a List of ImageBean, and its size chooses the template key. A
        // null key means no template is applied and no cells are created.
        imageBeans = (List<ImageBean>) getIntent().getSerializableExtra("pics");
        imageCount = imageBeans.size();
        defaultImagePath = StringUtils.getNumberStyleKey(imageCount);
        if (defaultImagePath != null) {
            applyTemplate(defaultImagePath, offsetY, offsetX);
        }
    }

    /**
     * Centres the floating preview on x and y. A 300 px wide preview at x = 600 gets a left edge
     * of 450.
     */
    void moveDragView(int x, int y) {
        if (dragParams != null && windowManager != null && dragView != null) {
            dragParams.x = x - dragView.getWidth() / 2;
            dragParams.y = y - dragView.getHeight() / 2;
            windowManager.updateViewLayout(dragView, dragParams); // 更新View的位置
        }
    }

    /**
     * Nulling dragView after removal makes moveDragView stop and makes a second call do nothing.
     */
    final void removeDragView() {
        if (dragView != null) {
            windowManager.removeView(dragView);
            dragView = null;
        }
    }


    void applyTemplate(String styleKey, int rowIndex, int colIndex) {

        AssetFileUtil wfu = new AssetFileUtil(context);
        String template = wfu.readAsset(styleKey);
        // If parsing throws, puzzle keeps its earlier value and the exception is printed.
        try {
            puzzle = TemplateParser.fromJson(template, Puzzle.class);
            bitmaps = BitmapUtils2.createPuzzleThumbnails(bitmaps, puzzle);
            styleAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Layout goes ahead only for a parsed template whose first row has at least one model.
        // rowIndex and colIndex then select the model to use.
        if (puzzle != null && puzzle.getData().get(0).getModels() != null && puzzle.getData().get(0).getModels().size() > 0) {
            PuzzleModel model = puzzle.getData().get(rowIndex).getModels().get(colIndex);
            List<ImageItem> blocks = model.getBlocks();
            // The first call creates and adds one cell per block. Later calls only move and resize
            // the existing cells, so they rely on the new model having at least as many blocks as
            // there are cells.
            if (imageViews.size() == 0 && blockParams.size() == 0) {
                for (int i = 0; i < blocks.size(); i++) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.toPx(context, canvasWidth), DensityUtils.toPx(context, canvasHeight));
                    MatrixImageView image = new MatrixImageView(context);
                    // The id is the cell's index; onClick and onOutOfBounds receive it back as
                    // mId.
                    image.setId(i);
                    image.setOnImageViewClickListener(this);
                    image.setScaleType(ImageView.ScaleType.MATRIX);
                    // Suppose toPx gives 640 for the canvas and 2 for a 1 dp border. A block at x
                    // = 0.5 then gets a left margin of 320 + 2 = 322, and a width fraction of 0.5
                    // gives 320 - 4 = 316 px.
                    int left = (int) (blocks.get(i).getX() * DensityUtils.toPx(context, canvasWidth) + DensityUtils.toPx(context, borderStyle));
                    int top = (int) (blocks.get(i).getY() * DensityUtils.toPx(context, canvasHeight) + DensityUtils.toPx(context, borderStyle));
                    int right = DensityUtils.toPx(context, borderStyle);
                    int bottom = DensityUtils.toPx(context, borderStyle);
                    params.setMargins(left, top, right, bottom);
                    int width = (int) (blocks.get(i).getWidth() * DensityUtils.toPx(context, canvasWidth) - DensityUtils.toPx(context, 2 * borderStyle));
                    int height = (int) (blocks.get(i).getHeight() * DensityUtils.toPx(context, canvasHeight) - DensityUtils.toPx(context, 2 * borderStyle));
                    params.width = width;
                    params.height = height;
                    image.setLayoutParams(params);
                    image.setBackgroundColor(Color.WHITE);
                    blockParams.add(params);
                    imageViews.add(image);
                    puzzleFrame.addView(image);
                }
            } else {
                for (int i = 0; i < blockParams.size(); i++) {
                    FrameLayout.LayoutParams params = blockParams.get(i);
                    int left = (int) (blocks.get(i).getX() * DensityUtils.toPx(context, canvasWidth) + DensityUtils.toPx(context, borderStyle));
                    int top = (int) (blocks.get(i).getY() * DensityUtils.toPx(context, canvasHeight) + DensityUtils.toPx(context, borderStyle));
                    int right = DensityUtils.toPx(context, borderStyle);
                    int bottom = DensityUtils.toPx(context, borderStyle);
                    params.setMargins(left, top, right, bottom);
                    int width = (int) (blocks.get(i).getWidth() * DensityUtils.toPx(context, canvasWidth) - DensityUtils.toPx(context, 2 * borderStyle));
                    int height = (int) (blocks.get(i).getHeight() * DensityUtils.toPx(context, canvasHeight) - DensityUtils.toPx(context, 2 * borderStyle));
                    params.width = width;
                    params.height = height;
                    MatrixImageView image = imageViews.get(i);
                    // setScale replaces the translate, so the matrix ends as identity and any
                    // earlier pan or zoom on the cell is dropped.
                    Matrix matrix = new Matrix();
                    matrix.setTranslate(0, 0);
                    matrix.setScale(1, 1);
                    image.setImageMatrix(matrix);
                    image.setLayoutParams(params);
                }
            }
        }
        // Reached even when no template was laid out.
        renderPuzzle();
    }

    private void savePuzzle() {
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setIsDrawBorder(false);
        }
        Thread thread = new Thread(new PuzzleSaveRunnable(this));
        thread.start();
    }

    public void confirmDiscard() {
        new MessageDisplay((Activity) context).showAlert("提示", "放弃编辑?", "确认", new PuzzleExitDialogListener(this), "取消", new PuzzleDialogDismissListener(this));
    }

    public void renderPuzzle() {
        // The loading dialog is shown on the UI thread before PuzzleThumbnailLoader starts on its
        // own thread.
        loadingDialog.show();
        Thread thread = new Thread(new PuzzleThumbnailLoader(this));
        thread.start();
    }

    @Override
    public void onClick(int mId) {
        // mId is the tapped cell's view id, which equals its index. The cell is highlighted, the
        // filter bar opens if hidden, and the picture is decoded only when the selection changes
        // or nothing is decoded yet. The first tap on cell 0 decodes because currentBitmap is
        // null, but a second tap on it does not. The filter list is then moved to that picture's
        // saved filter position.
        for (int index = 0; index < imageViews.size(); index++) {
            if (index == mId) {
                imageViews.get(index).setIsDrawBorder(true);
                selectedView = imageViews.get(index);
                if (puzzlePicFilter.getVisibility() == View.GONE) {
                    ShareUtils.slideView(puzzlePicFilter, 1.0F, 0.0F);
                    puzzlePicFilter.setVisibility(View.VISIBLE);
                    puzzleModelStyle.setVisibility(View.GONE);
                    templateTv.setVisibility(View.GONE);
                    filterBarClose.setVisibility(View.VISIBLE);
                }
                if (index != selectedIndex || currentBitmap == null) {
                    currentBitmap = BitmapUtils2.decodeSampledBitmap(imageBeans.get(mId).getPath(), selectedView.getWidth(), selectedView.getHeight());
                    int filterPosition = imageBeans.get(mId).getFilterPosition();
                    if (filterAdapter != null) {
                        filterAdapter.setSelectedIndex(filterPosition);
                        filterAdapter.notifyDataSetChanged();
                    }
                }
                selectedIndex = mId;
            } else {
                imageViews.get(index).setIsDrawBorder(false);
            }
        }

    }

    @Override
    public void onOutOfBounds(int mId, int rawX, int rawY) {
        // Dragging is allowed only when there are at least two cells. The source cell is hidden
        // while its preview follows the finger.
        if (imageViews.size() > 1) {
            selectedIndex = mId;
            selectedView = imageViews.get(mId);
            selectedPath = imageBeans.get(mId).getPath();
            selectedView.setVisibility(View.INVISIBLE);
            // The dragged block becomes the selection, so currentBitmap holds its picture at the
            // block's size, as a tap decodes it; the drag preview is a separate 50dp sample.
            currentBitmap = BitmapUtils2.decodeSampledBitmap(selectedPath, selectedView.getWidth(), selectedView.getHeight());
            // The preview is sampled at 50 dp, while showDragView sizes its window at 100 dp.
            Bitmap preview = BitmapUtils2.decodeSampledBitmap(selectedPath, DensityUtils.toPx(context, 50.0F), DensityUtils.toPx(context, 50.0F));
            dragView = new ImageView(context);
            dragView.setImageBitmap(preview);
            // A newly created ImageView has not been measured, so both halves are 0 here and the
            // window starts at the raw touch point. moveDragView recentres it once it has a size.
            showDragView(dragView, rawX - dragView.getWidth() / 2, dragView.getHeight() / 2 + rawY);
            puzzleFrame.setIntercept(true);
        }
    }

    class ThumbnailTask extends AsyncTask<Void, Void, List<Bitmap>> {
        final PuzzleActivity activity = PuzzleActivity.this;

        /**
         * Runs in the background. Entry 0 is the unfiltered sample, and entry i applies
         * filterLevels[i - 1], so three levels give four thumbnails.
         */
        protected List<Bitmap> loadThumbnails(Void... params) {
            List<Bitmap> bitmaps = new ArrayList<Bitmap>();
            Bitmap src = ((BitmapDrawable) getResources().getDrawable(R.drawable.f_thumb_0yuanpian)).getBitmap();
            for (int i = 0; i < filterLevels.length + 1; i++) {
                if (i == 0) {
                    bitmaps.add(src);
                } else {
                    Bitmap dstBmp = cn.Ragnarok.BitmapFilter.changeStyle(src, filterLevels[i - 1]);
                    bitmaps.add(dstBmp);
                }
            }
            return bitmaps;
        }

        @Override
        protected void onPostExecute(List<Bitmap> bitmaps) {
            super.onPostExecute(bitmaps);
            // The filter list gets its adapter only after the previews exist. Until then
            // filterAdapter is null, which onClick checks.
            if (bitmaps != null && bitmaps.size() > 0) {
                filterAdapter = new PuzzleFilterAdapter(bitmaps);
                puzzleFilterRecycler.setAdapter(filterAdapter);
                filterAdapter.setOnFilterSelectedListener(new PuzzleFilterSelectListener(this));

            }
        }

        @Override
        protected List<Bitmap> doInBackground(Void... params) {
            return loadThumbnails(params);
        }

    }

    /**
     * Expects two Integers: the filter style id first, then its position in the filter list. The
     * style is applied to currentBitmap, not to the bean's stored bitmap, so a new filter replaces
     * an earlier one instead of stacking on it.
     */
    class FilterApplyTask extends AsyncTask<Integer, Void, Object[]> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog.show();
        }

        @Override
        protected void onPostExecute(Object[] ary) {
            onFilterApplied(ary);
        }

        @Override
        protected Object[] doInBackground(Integer... params) {
            return applyFilter(params);
        }

        protected Object[] applyFilter(Integer... params) {
            return new Object[]{params[1], cn.Ragnarok.BitmapFilter.changeStyle(currentBitmap, params[0].intValue())};
        }

        /**
         * Dismisses the dialog shown in onPreExecute. When a bitmap was produced, its position and
         * bitmap are saved on the selected bean and shown in the selected cell; a null result
         * leaves the cell unchanged.
         */
        protected void onFilterApplied(Object[] ary) {
            super.onPostExecute(ary);
            loadingDialog.dismiss();
            int filterPosition = ((Integer) ary[0]).intValue();
            Bitmap bitmap = (Bitmap) ary[1];
            if (bitmap != null) {
                ImageBean data = imageBeans.get(selectedIndex);
                data.setFilterPosition(filterPosition);
                data.setFilterBitmap(bitmap);
                selectedView.setImageBitmap(bitmap);
            }

        }
    }

    /**
     * A 100 dp square overlay window at 80 percent opacity, placed from the top-left corner. It is
     * neither touchable nor focusable, so touches keep reaching the activity's frame, which drives
     * moveDragView.
     */
    private void showDragView(View view, int x, int y) {
        dragParams = new WindowManager.LayoutParams();
        dragParams.format = PixelFormat.TRANSLUCENT; // 支持透明
        dragParams.gravity = Gravity.LEFT | Gravity.TOP;
        dragParams.x = x;
        dragParams.y = y;
        dragParams.alpha = (float) 0.8;
        dragParams.width = DensityUtils.toPx(context, 100.0F);
        dragParams.height = DensityUtils.toPx(context, 100.0F);
        dragParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowManager.addView(view, dragParams);
    }

}
