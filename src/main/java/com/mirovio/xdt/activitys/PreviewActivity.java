/*
 * Shows a template's preview image and chapter titles, and moves one button between download and
 * apply states. onCreate looks up the template's stored JSON and versions to pick the button state
 * (tag 0 for download, 1 for apply). When the versions match, it parses the JSON and fills the
 * chapter labels. onResume loads the preview image on a background task, and onStop recycles it so
 * the next resume loads it again. The download path runs from the permission check through
 * onActivityResult to startTemplateDownload, which needs templateDetails already parsed;
 * openTemplateEditor parses the saved JSON again and hands it to the editor through TemplateCache.
 */
package com.mirovio.xdt.activitys;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dd.CircularProgressButton;
import com.mirovio.xdt.R;
import com.mirovio.xdt.TemplateCache;
import com.mirovio.xdt.api2.TemplateApi;
import com.mirovio.xdt.cache.ImageCache;
import com.mirovio.xdt.book.Chapter;
import com.mirovio.xdt.db.IndexEntity;
import com.mirovio.xdt.db.TemplateEntity;
import com.mirovio.xdt.config.TemplateDao;
import com.mirovio.xdt.modle.TemplateDetailsResource;
import com.mirovio.xdt.utils.BitmapUtils2;
import com.mirovio.xdt.utils.ImageDownloader;
import com.mirovio.xdt.utils.PermissionChecker;
import com.mirovio.xdt.utils.QiniuImageUrl;
import com.mirovio.xdt.utils.ScreenUtils;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;
import com.mirovio.xdt.utils.UmengEventReporter;
import com.mirovio.xdt.views.view.MaterialProgressBar;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class PreviewActivity extends AppCompatActivity {
    private static final int UNUSED_CODE = 0x147;
    private static final int PERMISSION_REQUEST_CODE = 1118224;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    @InjectView(R.id.preview_toolbar)
    Toolbar previewToolbar;

    @InjectView(R.id.preview_btnNesting)
    CircularProgressButton btnPreviewNesting;
    @InjectView(R.id.tem_image)
    ImageView temImage;
    @InjectView(R.id.tem_synopsis)
    LinearLayout temSynopsis;
    @InjectView(R.id.tem_label_frameLayout)
    FrameLayout temLabelFrameLayout;
    @InjectView(R.id.previewLoading)
    MaterialProgressBar materialProgressBar;

    Context context;
    /**
     * onClicked resets this to 0, but the click handler reads the button tag, not this field, to
     * decide the state.
     */
    int nestingState = 0;
    String templateJson;
    TemplateDetailsResource templateDetails;
    /**
     * The resource map from the parsed template, set in startTemplateDownload and handed to the
     * downloader.
     */
    Map<String, String> downloadResources;
    /**
     * Built with this activity and passed to ImageDownloader.downloadAll as the target for
     * download progress.
     */
    Handler downloadHandler = new PreviewProgressHandler(this);

    // 模板id  图片URL
    private String templateId;
    private String imageUrl;
    //权限检查
    private PermissionChecker permissionHelper;
    //预览图
    private Bitmap previewBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // Injection must follow setContentView, since the views are looked up in the inflated
        // layout; every field use below depends on it.
        ButterKnife.inject(this);
        this.context = this;

        //将此activity添加到 栈中
        ShareUtils.addActivity(this);

        //设置toolbar
        previewToolbar.setNavigationIcon(R.mipmap.btn_reback);
        previewToolbar.setNavigationOnClickListener(new PreviewBackClickListener(this));

        //获取传递过来的参数
        Intent intent = getIntent();
        templateId = intent.getStringExtra("temId");
        imageUrl = intent.getStringExtra("tem_image");
        btnPreviewNesting.setIndeterminateProgressMode(true);

        //权限辅助类
        permissionHelper = new PermissionChecker(this);

        //去检查  本地模板数据库  是否  存储有模板 , 根据 templateId 去查找
        templateJson = TemplateDao.getTemplateData(templateId);
        // No stored JSON means the template was never saved locally, so the button offers download
        // (tag 0) and nothing is parsed or labelled.
        if (templateJson == null) {
            //设置按钮状态
            setButtonState("一键下载", 0, resolveColor(R.color.grayE7), resolveColor(R.color.gray));
            return;
        }
        // Versions match only when the local index and the stored template agree; a mismatch
        // offers download again without parsing.
        if (isVersionMatched()) {
            try {
                setButtonState("一键套用", 1, resolveColor(R.color.white), resolveColor(R.color.title));
                // The templateDetails parsed here is what startTemplateDownload later reads for
                // the template name and the resource map.
                templateDetails = new TemplateParser().parseTemplate(templateJson);
                addLabels(templateDetails.getData().getChapters());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            setButtonState("一键下载", 0, resolveColor(R.color.grayE7), resolveColor(R.color.gray));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(context);
        // onStop recycles and nulls the bitmap, so returning to the activity loads it again; the
        // first resume loads it because the field starts null.
        if (previewBitmap == null || previewBitmap.isRecycled()) {
            new ImageLoadTask().execute(imageUrl);
            // Drops the image view's reference to the old bitmap, which onStop may have recycled,
            // until the task delivers the new one.
            temImage.setImageBitmap(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(context);
    }

    /**
     * 比较版本  本地索引中的版本与模板版本是否一致
     */
    private boolean isVersionMatched() {
        // Both sides are truncated to int before comparing, so a local version 3 matches a stored
        // "3.5" but not "4.0".
        int localVersion = (int) ((IndexEntity) TemplateDao.findTemplateById(IndexEntity.class, templateId)).getVersion();
        int board = (int) Float.parseFloat(((TemplateEntity) TemplateDao.findTemplateById(TemplateEntity.class, templateId)).getTemVersion());
        if (localVersion == board) {
            return true;
        }
        return false;
    }

    /**
     * 获取颜色值
     */
    int resolveColor(int colorId) {
        return getResources().getColor(colorId);
    }

    /**
     * 设置 Button 的样式
     */
    final void setButtonState(String text, int stateCode, int textColor, int backgroundColor) {
        btnPreviewNesting.setText(text);
        // The tag carries the state code that onClicked reads back: 0 offers download, 1 offers
        // apply, and a click moves any non-zero state to 2.
        btnPreviewNesting.setTag(stateCode);
        btnPreviewNesting.setTextColor(textColor);
        btnPreviewNesting.setBackgroundColor(backgroundColor);
        btnPreviewNesting.setStrokeColor(getResources().getColor(R.color.white));
    }

    private void startDownload() {
        // 开始下载数据  模板
        TemplateApi.getTemplateContent(context, templateId, new PreviewDataCallback(this));
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.preview_btnNesting)
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.preview_btnNesting:
                UmengEventReporter.recordTemplateHotWithLabel(context, templateId);//统计用量
                // Progress 1 puts the button into its working state before the request starts.
                btnPreviewNesting.setProgress(1);

                //开始下载
                startDownload();

                // This local shadows the field; any state other than 0 is moved to 2 and the field
                // is reset, while the download started above runs whatever the state.
                int nestingState = (int) btnPreviewNesting.getTag();
                if (nestingState != 0) {
                    btnPreviewNesting.setTag(2);
                    this.nestingState = 0;
                }
                break;
        }
    }

    /**
     * 填充"模板简介"中的小标签
     */
    private void addLabels(List<Chapter> chapterList) {

        temLabelFrameLayout.setPadding(0, 30, 0, 0);

        // Each chapter adds two views, a 30-pixel-high white title and a 60-pixel-wide line image
        // below it, so three chapters add six children; views are appended, so a second call would
        // repeat them.
        for (Chapter chapter : chapterList) {
            TextView labelText = new TextView(context);
            ViewGroup.LayoutParams txtLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 30);
            labelText.setLayoutParams(txtLayout);
            labelText.setTextColor(0xffffffff);
            labelText.setText(chapter.getTitle());
            temSynopsis.addView(labelText);//将小标题添加到  temSynopsis 布局中

            ImageView hLine = new ImageView(context);
            ViewGroup.LayoutParams hLineLayout = new LinearLayout.LayoutParams(60, ViewGroup.LayoutParams.WRAP_CONTENT);
            hLine.setLayoutParams(hLineLayout);
            hLine.setBackground(getResources().getDrawable(R.mipmap.tem_label_hline));
            temSynopsis.addView(hLine);//在小标题的下方  添加一个线标签 ,然后 循环  添加  其他  标签及线标签
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    final void requestPermissionsThenInstall() {
        // When either storage permission is missing, PermissionsActivity asks for it and the
        // outcome returns to onActivityResult under PERMISSION_REQUEST_CODE; otherwise the
        // download starts at once.
        if (permissionHelper.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startForResult(this, PERMISSION_REQUEST_CODE, PERMISSIONS);
        } else {
            startTemplateDownload();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the shared bitmap cache and recycles the preview, so a stopped activity holds no
        // image memory and onResume loads it again.
        ImageCache.bitmapCache.clear();
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
            previewBitmap = null;
            System.gc();
        }
    }

    private void startTemplateDownload() {
        // Saves the JSON under the template name before fetching its resources, so
        // openTemplateEditor can read it back; templateDetails must already be set.
        TemplateDao.saveTemplateData(templateId, templateDetails.getData().getName(), templateJson);
        //开始下载
        downloadResources = templateDetails.getDownloadResource();
        // The resource count becomes the button's max ems; for example, 12 resources give 12.
        btnPreviewNesting.setMaxEms(downloadResources.size());
        ImageDownloader downloader = new ImageDownloader();
        downloader.downloadAll(downloadResources, templateId, downloadHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            //获取权限失败
            if (resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
                // Denial returns the button to download (tag 0), and progress 100 ends its working
                // state.
                setButtonState("一键下载", 0, resolveColor(R.color.grayE7), resolveColor(R.color.gray));
                btnPreviewNesting.setProgress(100);
            }
            // PERMISSIONS_GRANTED (0) counts as granted. PERMISSIONS_DENIED (1) returns the button
            // to the download state.
            if (resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
                setButtonState("一键套用", 1, resolveColor(R.color.white), resolveColor(R.color.title));
                startTemplateDownload();
            }
        }
    }

    final void openTemplateEditor() {
        TemplateParser parser = new TemplateParser();
        // Reads the JSON saved by startTemplateDownload rather than the templateJson field.
        String json = TemplateDao.getTemplateData(templateId);
        try {
            TemplateDetailsResource template = parser.parseTemplate(json);
            // The parsed template goes into the shared TemplateCache under templateId, and the
            // editor receives only the id, as "template_id".
            TemplateCache.templateCache.put(templateId, template);
            Intent intent = new Intent(PreviewActivity.this, TemplateEditActivity.class);
            intent.putExtra("template_id", templateId);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the activity stack that onCreate joined through ShareUtils.addActivity.
        ShareUtils.clearActivityStack();
    }

    /**
     * Loads the preview off the main thread: the spinner shows first, the bitmap is fetched and
     * decoded in the background, and it is displayed back on the main thread.
     */
    class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return loadBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            showBitmap(bitmap);
        }

        protected Bitmap loadBitmap(String... params) {
            ImageDownloader downloader = new ImageDownloader();
            // params[0] is the imageUrl from the intent; QiniuImageUrl.appendSize adds the screen
            // width and 70 to it before the stream is opened.
            String imageUrl = QiniuImageUrl.appendSize(params[0], ScreenUtils.getScreenWidth(context), 70);
            // decodeStream returns null if the stream can't be decoded as an image.
            return BitmapFactory.decodeStream(downloader.openStream(imageUrl));
        }

        protected void showBitmap(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            materialProgressBar.setVisibility(View.GONE);
            // The image is scaled to the screen width and kept in previewBitmap, the reference
            // that onResume and onStop check.
            previewBitmap = BitmapUtils2.scaleToWidth(bitmap, ScreenUtils.getScreenWidth(context));
            if (previewBitmap != null && !previewBitmap.isRecycled()) {
                temImage.setImageBitmap(previewBitmap);
            }
            // After display, the shared cache is cleared and the decoded bitmap is recycled to
            // free its memory.
            ImageCache.bitmapCache.clear();
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }
}
