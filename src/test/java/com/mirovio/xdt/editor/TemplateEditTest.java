package com.mirovio.xdt.editor;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ConfigurationInfo;
import android.database.Cursor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.TemplateCache;
import com.mirovio.xdt.activitys.LoginActivity;
import com.mirovio.xdt.activitys.PricingActivity;
import com.mirovio.xdt.activitys.TemplateEditActivity;
import com.mirovio.xdt.api2.TemplateApi;
import com.mirovio.xdt.cache.BlockContainer;
import com.mirovio.xdt.cache.ImageCache;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.TemplateParser;
import com.mirovio.xdt.views.widget.TemplateEditView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import it.sephiroth.android.library.widget.HListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit a downloaded template (photo slot, text, repeatable row, filter) and publish it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateEditTest {

    private static final String TEMPLATE = "t1001";
    private TemplateEditActivity activity;
    private TemplateEditView view;

    @Before
    public void openEditor() throws Exception {
        Backend.server();
        // As PreviewDataCallback / PreviewActivity.openTemplateEditor do: the server's answer,
        // parsed by the app's TemplateParser, kept in TemplateCache under the template id.
        String answer = Backend.answer(cb -> TemplateApi.getTemplateContent(RuntimeEnvironment.getApplication(), TEMPLATE, cb));
        TemplateCache.templateCache.put(TEMPLATE, new TemplateParser().parseTemplate(answer));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateEditActivity.class);
        intent.putExtra("template_id", TEMPLATE);
        ActivityController<TemplateEditActivity> controller = Robolectric.buildActivity(TemplateEditActivity.class, intent);
        // GPUImageView (the filter view in the layout) requires a device with OpenGL ES 2.0
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        activity = controller.setup().get();
        view = (TemplateEditView) activity.findViewById(R.id.temp_edit_view);
        // the view loads its template 200 ms after its first layout
        Backend.await("template loaded", () -> {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            return view.elements.size() == 4;
        });
        // Robolectric draws no frames by itself: draw the one the user sees, which starts the
        // photo slots' loading (PhotoElement.update -> InitTask)
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        Backend.settle(500);
    }

    @After
    public void tearDown() {
        // runs the work still posted on the main looper (among it ButterKnife's re-enabling of clicks)
        Backend.closeScreens();
    }

    @Test
    public void editedTemplateIsPublishedToPricing() throws Exception {
        // a photo slot: the gallery opens and the picked picture goes into the slot
        tapTemplate(375, 270);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pickedImage(Color.RED)));
        assertNotNull(view.selector.getItem());

        // a text: the text dialog edits it, in the third font of its font list
        tapTemplate(375, 525);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = (EditText) dialog.findViewById(R.id.edit_text);
        edit.setText("NEW ARRIVALS TODAY");
        dialog.findViewById(R.id.img_edit_fonts).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        TextView font = (TextView) ((RecyclerView) dialog.findViewById(R.id.txt_font_recycler))
                .findViewHolderForAdapterPosition(2).itemView;
        font.performClick();
        dialog.findViewById(R.id.ok).performClick();
        // the text, tapped again, comes back in that font
        tapTemplate(375, 525);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertSame(font.getTypeface(), edit.getTypeface());
        dialog.dismiss();

        // the repeatable row of block 2: "+增加模版长度"
        BlockContainer details = (BlockContainer) view.elements.get(2);
        int pageHeight = view.getPage().height;
        tap(details.extraElement.bounds.centerX(), details.extraElement.bounds.top + 5);
        assertEquals(1, details.extraElement.getCount());
        assertTrue(view.getPage().height >= pageHeight + 420);

        PrefsUtils.putValue(activity, "uid", "editor-user");
        activity.findViewById(R.id.temp_edit_publish).performClick();
        Backend.await("rendered product", () -> ImageCache.bitmapCache.containsKey("productBmp"));

        Bitmap product = ImageCache.bitmapCache.get("productBmp");
        assertEquals(750, product.getWidth());
        assertEquals(view.getPage().height, product.getHeight());
        // the picked red picture fills the photo slot (115,60)-(635,480)
        int slot = product.getPixel(375, 270);
        assertTrue(Integer.toHexString(slot), Color.red(slot) > 200 && Color.green(slot) < 60 && Color.blue(slot) < 60);
        // the longer new title reaches left of where the old 4-character title ends
        assertTrue(hasDarkPixel(product, 130, 490, 260, 560));

        Intent pricing = Backend.nextStarted(activity, PricingActivity.class);
        assertEquals(261, pricing.getIntExtra("from", 0));
    }

    @Test
    public void publishWithoutLoginOnlyAsksToLogIn() {
        activity.findViewById(R.id.temp_edit_publish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_login_OK).performClick();
        ShadowLooper.idleMainLooper();
        Backend.nextStarted(activity, LoginActivity.class);
        Backend.settle(300);
        assertFalse(ImageCache.bitmapCache.containsKey("productBmp"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出模板编辑?", shadowOf(alert).getMessage().toString());
        assertFalse(activity.isFinishing());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void filterIsAppliedToTheChosenPhoto() throws Exception {
        tapTemplate(375, 270);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pickedImage(Color.BLUE)));
        // tapping the filled slot opens its popup (and caches the slot's overlay); the program has
        // no caller of the filter editor, so it is opened here directly. GPUImage cannot render
        // under Robolectric (no EGL), so this checks which filter the editor puts on the photo.
        tapTemplate(375, 270);
        activity.showImageEditor();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.llEditFloatingGroup).getVisibility());

        HListView filters = (HListView) activity.findViewById(R.id.hListview_carmera);
        filters.performItemClick(null, 1, 1);
        jp.co.cyberagent.android.gpuimage.GPUImageView image =
                (jp.co.cyberagent.android.gpuimage.GPUImageView) activity.findViewById(R.id.temp_edit_view_image);
        assertTrue(image.getFilter() instanceof GPUImageSepiaFilter);

        activity.findViewById(R.id.filterCancel).performClick();
        assertSame(GPUImageFilter.class, image.getFilter().getClass());
    }

    private Uri pickedImage(int color) throws Exception {
        // a picture saved into the gallery (media store), as the picker hands it back
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "picked" + color + ".png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        File file;
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            file = new File(cursor.getString(0));
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** Taps a point given in template pixels, mapped through the page's matrix to the screen. */
    private void tapTemplate(float x, float y) {
        float[] p = {x, y};
        view.getPage().matrix.mapPoints(p);
        tap(p[0], p[1]);
    }

    private void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static boolean hasDarkPixel(Bitmap bitmap, int left, int top, int right, int bottom) {
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                int c = bitmap.getPixel(x, y);
                if (Color.alpha(c) > 200 && Color.red(c) < 120 && Color.green(c) < 120 && Color.blue(c) < 120) {
                    return true;
                }
            }
        }
        return false;
    }
}
