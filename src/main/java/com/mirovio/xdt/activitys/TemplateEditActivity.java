/*
 * Shows a template loaded from TemplateCache in a TemplateEditView, with one AnchorView per
 * chapter in a navigation strip. It also lets the user replace images from the gallery, apply GPU
 * filters in a floating panel, and render the edited template for preview or publishing. Publish
 * and preview set pendingAction and call templateEditView.startGenerating; when onBitmapReady is
 * called, the bitmap travels to messageHandler in a Message whose what is that action.
 * startImagePicker replaces the templateEditView field before launching the gallery, and
 * onActivityResult routes by request code. showImageEditor and startGenerateTask switch between
 * the editing layout and the filter panel.
 */
package com.mirovio.xdt.activitys;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.mirovio.xdt.R;
import com.mirovio.xdt.TemplateCache;
import com.mirovio.xdt.adapters.FilterAdapter;
import com.mirovio.xdt.cache.ImageCache;
import com.mirovio.xdt.book.Chapter;
import com.mirovio.xdt.modle.FilterEffect;
import com.mirovio.xdt.modle.TemplateDetailsResource;
import com.mirovio.xdt.notify.MessageDisplay;
import com.mirovio.xdt.utils.BitmapUtils2;
import com.mirovio.xdt.utils.FilterManager;
import com.mirovio.xdt.utils.FilterUtils;
import com.mirovio.xdt.utils.IoUtils;
import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ScreenUtils;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.dialog.LoadingDialog;
import com.mirovio.xdt.views.dialog.LoginTipDialog;
import com.mirovio.xdt.views.widget.AnchorView;
import com.mirovio.xdt.views.widget.TemplateEditView;

import it.sephiroth.android.library.widget.HListView;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * 模板编辑
 *
 */
public class TemplateEditActivity extends AppCompatActivity {

    /**
     * Request code for picking an image for a template slot; onActivityResult hands that result to
     * setTemplateImage.
     */
    private static final int REQUEST_PICK_IMAGE = 100;
    /**
     * MSG_PREVIEW and MSG_PUBLISH are stored in pendingAction and sent as msg.what in
     * onBitmapReady, so the finished bitmap goes to preview or publish.
     */
    private static final int MSG_PREVIEW = 0x1010;
    private static final int MSG_PUBLISH = 0x1020;
    /**
     * Passed to LoginTipDialog together with messageHandler when publishing without a stored uid.
     */
    private static final int REQUEST_LOGIN = 0x1030;
    /**
     * Set to this in onCreate and used for adapters, dialogs, preferences and analytics; it is
     * null before onCreate runs.
     */
    Context activityContext;
    private String templateId;
    /**
     * TemplateCache may hold nothing for the id, leaving this null; initAnchors then adds no
     * anchors, and bindTemplate passes the null to the edit view unchanged.
     */
    private TemplateDetailsResource template;
    @InjectView(R.id.temp_edit_toolbar)
    Toolbar temEditToolbar;

    @InjectView(R.id.temp_edit_publish)
    TextView tvPublish;

    @InjectView(R.id.temp_edit_view)
    TemplateEditView templateEditView;

    /**
     * 滤镜
     */
    @InjectView(R.id.temp_edit_view_image)
    GPUImageView mGPUImageView;

    @InjectView(R.id.temp_edit_LinearLayout)
    View tempEditLinearLayout;

    @InjectView(R.id.temp_edit_RelativeLayout)
    View tempEditRelativeLayout;

    @InjectView(R.id.temp_edit_anchor_layout)
    LinearLayout tempEditAnchorLayout;

    @InjectView(R.id.tem_edit_anchor_line)
    LinearLayout temEditAnchorLine;

    @InjectView(R.id.background)
    View background;

    @InjectView(R.id.preview_image)
    PhotoView photoView;

    /**
     * 生成预览
     */
    @InjectView(R.id.tem_preview)
    ImageView temPreview;

    /**
     * Index i holds the anchor for chapter i, the mapping that setBlockBounds and updateScale rely
     * on.
     */
    private List<AnchorView> anchorViews = new ArrayList<>();

    private boolean loaded = false;
    @InjectView(R.id.template_edit_rl)
    RelativeLayout templateEditRl;
    @InjectView(R.id.temp_over_image)
    ImageView tempOverImage;
    @InjectView(R.id.temp_edit_tools)
    RelativeLayout temEditTools;
    /**
     * 模板编辑界面截屏
     */
    Bitmap snapshotBitmap;

    @InjectView(R.id.filterView)
    LinearLayout filterView;
    // 相机
    @InjectView(R.id.llCamera)
    LinearLayout cameraLL;
    @InjectView(R.id.llFocus)
    LinearLayout focusLL;
    @InjectView(R.id.llLabel)
    LinearLayout labelLL;
    @InjectView(R.id.llChange)
    LinearLayout changeLL;
    @InjectView(R.id.hListview_carmera)
    HListView hListViewCarmera;
    @InjectView(R.id.contract)
    LinearLayout contractLL;
    @InjectView(R.id.vague)
    LinearLayout vagueLL;
    @InjectView(R.id.focus)
    LinearLayout focusToolsLL;

    @InjectView(R.id.img_contract)
    ImageView imgContract;
    @InjectView(R.id.tv_contract)
    TextView tvContract;
    @InjectView(R.id.img_focus)
    ImageView imgFocus;
    @InjectView(R.id.tv_focus)
    TextView tvFocus;
    @InjectView(R.id.img_vague)
    ImageView imgVague;
    @InjectView(R.id.tv_vague)
    TextView tvVague;

    @InjectView(R.id.labelView)
    LinearLayout labelView;
    @InjectView(R.id.focusView)
    LinearLayout focusView;

    @InjectView(R.id.img_focus_seekbar)
    SeekBar focusSeekBar;

    @InjectView(R.id.rv_label)
    RecyclerView labelRecyclerView;
    @InjectView(R.id.llEditFloatingGroup)
    LinearLayout llEditFloatingGroup;

    /**
     * ===================滤镜
     */
    private Bitmap previewBitmap;
    /**
     * Filled by setupFilterList. The filterCancel click reads element 0, so it needs
     * showImageEditor to have run first and the list to be non-empty.
     */
    List<FilterEffect> filterEffects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede ButterKnife.inject so the ids exist, and inject must precede
        // initToolbar, which uses temEditToolbar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_form);
        ButterKnife.inject(this);
        activityContext = this;
        initToolbar();
        // 颜色
        toolColors = new int[]{getResources().getColor(R.color.title), getResources().getColor(R.color.gray)};

        ShareUtils.addActivity(this);
        // 清理
        ImageCache.bitmapCache.clear();
        // Both shared caches are emptied when the activity is created, so showImageEditor only
        // finds pages and bitmaps stored during this screen's lifetime.
        ImageCache.cachedPages.clear();

        templateId = getIntent().getStringExtra("template_id");
        template = TemplateCache.templateCache.get(templateId);

        // The template is bound before the anchors are built; both read the same template field.
        bindTemplate();
        initAnchors();

        background.setOnTouchListener(new BackgroundTouchListener(this));
        photoView.setOnClickListener(new PhotoClickListener(this));


    }
 /**
  * Index 0 is the highlighted text colour and index 1 the normal one. The array is filled in
  * onCreate, before any tool can be selected.
  */
 private int[] toolColors;
    /**
     * 设置滤镜列表
     */
    private void setupFilterList(Bitmap previewBitmap) {
        // One bitmap derived from the preview through scaleToWidth with 80 is shared by the
        // adapter for every filter item.
        Bitmap bitmap = BitmapUtils2.scaleToWidth(previewBitmap, 80);
        filterEffects = FilterManager.getInstance().getFilters();

        FilterAdapter adapter = new FilterAdapter(activityContext, filterEffects, bitmap);
        hListViewCarmera.setAdapter(adapter);
        // The listener is built with the activity; what it applies on selection lives in
        // FilterItemClickListener.
        hListViewCarmera.setOnItemClickListener(new FilterItemClickListener(this));

    }

    /**
     * Forwards the same value to every anchor's updateState. With no template, anchorViews is
     * empty and nothing happens.
     */
    public void updateScale(final float alpha) {
        for (int i = 0; i < anchorViews.size(); i++) {
            anchorViews.get(i).updateState(alpha);
        }
    }

    /**
     * 累加初始化章节导航
     */
    private void initAnchors() {
        // Without a template no anchors are created, so later setBlockBounds and updateScale calls
        // have no effect.
        if (null == template) return;

        List<Chapter> chapters = template.getData().getChapters();

        for (int i = 0; i < chapters.size(); i++) {
            AnchorView anchor = new AnchorView(activityContext);
            // Width 0 with weight 1 splits a horizontal strip evenly, for example four chapters
            // each take a quarter of it.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;
            layoutParams.gravity = Gravity.CENTER;
            anchor.setLayoutParams(layoutParams);
            anchor.showAnchor(chapters.get(i).getTitle());
            // Only the first chapter's anchor starts with updateState(0); the others keep
            // AnchorView's initial state.
            if (i == 0) {
                anchor.updateState(0);
            }
            tempEditAnchorLayout.addView(anchor);
            // Clicks go to anchor.anchorName, not the AnchorView itself, and the listener is given
            // the anchor it belongs to.
            anchor.anchorName.setOnClickListener(new AnchorClickListener(this, anchor));
            anchorViews.add(anchor);
        }
    }

    /**
     * Applies only ids below the number of anchors; with three chapters, ids 0 to 2 move an anchor
     * and id 3 is ignored.
     */
    public void setBlockBounds(int chapterID, float fontSize, float scale) {
        if (chapterID < anchorViews.size()) {
            anchorViews.get(chapterID).setY(fontSize, scale);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view passed to openEditor was stored in templateEditView, so that view receives the
        // picked image.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            // The gallery's content Uri goes straight to the current templateEditView.
            Uri uri = data.getData();
            setTemplateImage(uri);
        } else if (requestCode == 38432 && resultCode == RESULT_OK) {
            // Code 38432 comes from the llChange click. Its image replaces the GPUImageView source
            // rather than a template slot.
            Uri uri = data.getData();
            ContentResolver contentResolver = getContentResolver();
            InputStream in = null;
            try {
                in = contentResolver.openInputStream(uri);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                mGPUImageView.setImage(bitmap);
            } catch (FileNotFoundException e) {
                // openInputStream's FileNotFoundException is the only exception caught here, and
                // the filter view keeps its previous image.
                e.printStackTrace();
            } finally {
                // Runs whether or not opening or decoding succeeded; in is still null if
                // openInputStream threw before assigning it.
                IoUtils.closeQuietly(in);
            }
        }
    }

    public void bindTemplate() {
        templateEditView.setTemplateDetailsResource(template);
    }

    /**
     * Defaults to 0 until a publish or preview click sets it. The public startGenerating does not
     * touch it, so a generation started that way is sent with whatever value was last stored.
     */
    private int pendingAction;

    @OnClick({R.id.temp_edit_publish, R.id.tem_preview,
            R.id.filterCancel, R.id.filterSave, R.id.llCamera, R.id.llFocus, R.id.llLabel, R.id.llChange, R.id.contract, R.id.vague, R.id.focus})
    void onClicked(View v) {
        switch (v.getId()) {
            case R.id.temp_edit_publish:
                // The stored uid defaults to the empty string; an empty value is treated as logged
                // out, and publishing is refused.
                String uid = (String) PrefsUtils.getValue(activityContext, "uid", "");
                if (TextUtils.isEmpty(uid)) {
                    // Returning here leaves pendingAction and the edit view untouched, so no
                    // bitmap is generated until the user logs in and clicks again.
                    new LoginTipDialog(activityContext, messageHandler, REQUEST_LOGIN).showLoginTip();
                    return;
                }
                // pendingAction is set before generation starts so onBitmapReady can route the
                // result.
                pendingAction = MSG_PUBLISH;
                templateEditView.startGenerating();
                break;
            case R.id.tem_preview:
                pendingAction = MSG_PREVIEW;
                templateEditView.startGenerating();
                break;
            case R.id.filterCancel:
                // Cancelling re-applies the filter for the first effect in filterEffects instead
                // of removing the filter.
                FilterUtils.FilterType filterType = filterEffects.get(0).getType();
                GPUImageFilter filter = FilterUtils.createFilter(activityContext, filterType);
                mGPUImageView.setFilter(filter);
                break;
            case R.id.filterSave:
                startGenerateTask();
                break;
            case R.id.llCamera:  // 相机
                ShareUtils.slideUp(filterView);
                // 0 and 8 are View.VISIBLE and View.GONE, so each tool shows its own panel and
                // hides the other two.
                setPanelVisibility(0, 8, 8);
                break;
            case R.id.llFocus:  // 对焦
                ShareUtils.slideUp(focusView);
                setPanelVisibility(8, 0, 8);
                break;
            case R.id.llLabel:  // 标签
                ShareUtils.slideUp(labelView);
                setPanelVisibility(8, 8, 0);
                break;
            case R.id.llChange:  // 变更
                // Passing the current edit view keeps templateEditView as it is, and 38432 routes
                // the result to the GPUImageView branch of onActivityResult.
                startImagePicker(templateEditView, 38432);
                break;
            case R.id.contract:
                // Each of these three tools highlights itself and resets the other two.
                selectTool(true, false, false);
                break;
            case R.id.vague:
                selectTool(false, true, false);
                break;
            case R.id.focus:
                selectTool(false, false, true);
                break;
        }
    }

    /**
     * The parameters shadow the panel fields, hence the explicit this.
     */
    private void setPanelVisibility(int filterView, int focusView, int labelView) {
        this.filterView.setVisibility(filterView);
        this.focusView.setVisibility(focusView);
        this.labelView.setVisibility(labelView);
    }

    /**
     * The given view becomes templateEditView, so startGenerating, showImageEditor, getBitmap and
     * the picked image all act on it from now on.
     */
    public void openEditor(TemplateEditView template) {
        startImagePicker(template, REQUEST_PICK_IMAGE);
    }

    public void startGenerating() {
        templateEditView.startGenerating();
    }

    /**
     * msg.what tells messageHandler whether the bitmap is for preview or publish, and msg.obj
     * carries the bitmap itself.
     */
    public void onBitmapReady(Bitmap bitmap) {
        Message msg = new Message();
        msg.what = pendingAction;
        msg.obj = bitmap;
        messageHandler.sendMessage(msg);
    }


    private void startImagePicker(TemplateEditView template, int requestId) {
        this.templateEditView = template;
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, requestId);
    }

    private void setTemplateImage(Uri uri) {
        templateEditView.setImage(uri);
    }

    /**
     * ObjectAnimator drives a property named "scale" through 1, 0 and back to 1 over 5000 ms,
     * which requires a setScale(float) setter on TemplateEditView.
     */
    private void playScaleAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(templateEditView, "scale", 1f, 0f, 1f);
        animator.setDuration(5000);
        animator.start();
    }

    public void showImageEditor() {
        Bitmap temp = null;
        try {
            // Any exception on this chain, such as a missing selector or no cached page for the
            // Uri, is caught, temp stays null, and the editor does not open.
            temp = ImageCache.cachedPages.get(templateEditView.selector.getItem().getImageUri()).getBitmap();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (temp != null) {
            Bitmap tempImage = temp;

            setupFilterList(tempImage);

            preparePreview();

            int screenWidth = ScreenUtils.getScreenWidth(activityContext);
            int screenHeight = ScreenUtils.getScreenHeight(activityContext);

            // The bitmapCache key joins the selected item's image Uri and the model label with an
            // underscore. The entry must exist, or getHeight throws.
            String path = templateEditView.selector.getItem().getImageUri() + "_" + templateEditView.selector.model.getLabel();
            Bitmap bitmap = ImageCache.bitmapCache.get(path);
            int bitmapHeight = bitmap.getHeight();
            int bitmapWidth = bitmap.getWidth();

            // 覆盖图按屏幕可用区域缩放
            int previewOutWidth = (int) (screenWidth * 0.8);
            // With a 1080-pixel-wide screen, previewOutWidth is 864 and leftMargin is (1080 - 864)
            // / 2 = 108. The area is centred horizontally and sits x5 below the top, with a height
            // of the screen minus x220.
            int topMargin = (int) getResources().getDimension(R.dimen.x5);
            int previewOutHeight = screenHeight - (int) getResources().getDimension(R.dimen.x220);
            double heightRatio = ScreenUtils.computeScaleRatio(activityContext, bitmapWidth, bitmapHeight, previewOutWidth, previewOutHeight);

            Bitmap overImageBitmap = BitmapUtils2.getScaleBitmapByScale(bitmap, (float) heightRatio);
            int leftMargin = (screenWidth - previewOutWidth) / 2;

            // LinearLayout.LayoutParams requires tempEditRelativeLayout's parent to be a
            // LinearLayout. It sizes the container to the scaled overlay, and both children then
            // fill it with MATCH_PARENT.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(overImageBitmap.getWidth(),
                    overImageBitmap.getHeight());

            layoutParams.setMargins(leftMargin, topMargin, 0, 0);
            tempEditRelativeLayout.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams rlBottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            tempOverImage.setLayoutParams(rlBottomParams);
            mGPUImageView.setLayoutParams(rlBottomParams);
            tempOverImage.setImageBitmap(overImageBitmap);
            // The filter view receives the unscaled cached page, while the overlay shows the
            // scaled bitmapCache image on top of it.
            mGPUImageView.setImage(temp);

            Logger.debug(TemplateEditActivity.class, mGPUImageView.getX() + " " + mGPUImageView.getY());

            // Editing touches are switched off while the filter panel is open; startGenerateTask
            // turns them back on.
            templateEditView.touchEnabled = false;
            llEditFloatingGroup.setVisibility(View.VISIBLE);
            tempEditLinearLayout.setVisibility(View.VISIBLE);
            tempEditAnchorLayout.setVisibility(View.GONE);
            temPreview.setVisibility(View.GONE);

        }
    }

    /**
     * Reverses showImageEditor's visibility changes, shows the loading dialog, then runs
     * GenerateRunnable on a new thread so the work leaves the UI thread.
     */
    private void startGenerateTask() {
        templateEditView.touchEnabled = true;

        tempEditLinearLayout.setVisibility(View.GONE);
        tempEditLinearLayout.setVisibility(View.GONE);
        tempEditAnchorLayout.setVisibility(View.VISIBLE);
        showLoading("生成中...");
        llEditFloatingGroup.setVisibility(View.GONE);

        temEditTools.setVisibility(View.GONE);
        temPreview.setVisibility(View.VISIBLE);
        tempEditAnchorLayout.setVisibility(View.VISIBLE);
        new Thread(new GenerateRunnable(this)).start();
    }

    private void preparePreview() {
    }

    /**
     * 设置预览显示的Visibility
     */
    public void setToolbarVisibility(int visibility) {
        // Despite the name, only the preview button's visibility changes.
        temPreview.setVisibility(visibility);
    }

    private LoadingDialog loadingDialog;

    /**
     * The dialog is created once, and later calls only show it again with the first message;
     * showLoading("A") followed by showLoading("B") still shows "A".
     */
    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, message);
            loadingDialog.setMessage(message);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Requires showLoading to have run before; otherwise loadingDialog is null.
        loadingDialog.dismiss();
    }

    /**
     * 初始化头部工具栏
     */
    private void initToolbar() {
        temEditToolbar.setNavigationIcon(R.mipmap.re);
        temEditToolbar.setNavigationOnClickListener(new TemplateEditNavigationClickListener(this));
    }

    final void showExitDialog() {
        // The cast to Activity holds because activityContext is this activity. The yes and no
        // buttons each get their own listener built with the activity.
        new MessageDisplay((Activity) activityContext).showAlert("提示", "是否退出模板编辑?", "是",
                new ExitConfirmListener(this), "否", new ExitCancelListener(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause reported in pairs, one in each
        // lifecycle callback.
        com.umeng.analytics.MobclickAgent.onResume(activityContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(activityContext);
    }

    @Override
    public void onBackPressed() {
        // A hidden templateEditRl means the photoView preview is showing. Back then restores the
        // editor and recycles snapshotBitmap, which must be non-null at this point; otherwise back
        // asks whether to exit.
        if (templateEditRl.getVisibility() == View.GONE) {
            templateEditRl.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            snapshotBitmap.recycle();
            snapshotBitmap = null;
            System.gc();
        } else
            showExitDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The edit view is reset after the activity's own teardown.
        templateEditView.reset();
    }

    /**
     * A true flag gives the pressed mipmap and toolColors[0], and false gives the normal mipmap
     * and toolColors[1]; callers pass exactly one true.
     */
    private void selectTool(boolean contract, boolean vague, boolean focus) {
        if (contract) {
            imgContract.setBackgroundResource(R.mipmap.contract_pressed);
            tvContract.setTextColor(toolColors[0]);
        } else {
            imgContract.setBackgroundResource(R.mipmap.contract_normal);
            tvContract.setTextColor(toolColors[1]);
        }

        if (vague) {
            imgVague.setBackgroundResource(R.mipmap.indistinct_pressed);
            tvVague.setTextColor(toolColors[0]);
        } else {
            imgVague.setBackgroundResource(R.mipmap.indistinct_normal);
            tvVague.setTextColor(toolColors[1]);
        }

        if (focus) {
            imgFocus.setBackgroundResource(R.mipmap.focus_pressed);
            tvFocus.setTextColor(toolColors[0]);
        } else {
            imgFocus.setBackgroundResource(R.mipmap.focus_normal);
            tvFocus.setTextColor(toolColors[1]);
        }
    }

    public Bitmap getBitmap() {
        templateEditView.setDrawingCacheEnabled(true);
        templateEditView.buildDrawingCache();
        Bitmap drawingCache = templateEditView.getDrawingCache();
        // createBitmap is applied to the cache before it is disabled below, since disabling
        // discards the drawing cache.
        Bitmap previewBitmap = drawingCache != null ? Bitmap.createBitmap(drawingCache) : null;

        if (previewBitmap == null)
            previewBitmap = BitmapUtils2.createBitmapSafely((int) templateEditView.viewWidth, (int) templateEditView.viewHeight);
        templateEditView.setDrawingCacheEnabled(false);

        return previewBitmap;
    }

    /**
     * Built with this activity at construction. It receives the preview and publish bitmaps from
     * onBitmapReady and is handed to LoginTipDialog.
     */
    Handler messageHandler = new ImageMessageHandler(this);

}
