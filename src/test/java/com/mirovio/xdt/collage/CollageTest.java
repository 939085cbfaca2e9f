/*
 * Tests the photo collage screen (PuzzleActivity) with native graphics, so bitmaps hold real
 * pixels that can be checked. setUp puts an in-memory picture index (Pictures) in place of
 * MediaStore and writes three solid-colour PNG files with one row each, so every block of a
 * collage can be identified by the colour at its centre. One test walks the whole path from the
 * main screen through the permission grant and the picker to saving and pricing. The others open
 * PuzzleActivity directly with picsIntent, and openCollage waits until every block has its photo.
 */
package com.mirovio.xdt.collage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.LoginActivity;
import com.mirovio.xdt.activitys.MainActivity;
import com.mirovio.xdt.activitys.PermissionsActivity;
import com.mirovio.xdt.activitys.PricingActivity;
import com.mirovio.xdt.activitys.PuzzleActivity;
import com.mirovio.xdt.activitys.PuzzlePickerActivity;
import com.mirovio.xdt.cache.ImageCache;
import com.mirovio.xdt.modle.ImageBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Make a photo collage from the phone's pictures and hand it to pricing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class CollageTest {

    /**
     * Photo i is filled with COLOURS[i], so a pixel's colour shows which photo a block holds.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};
    /**
     * File paths in the order they are written, which is the order picsIntent hands them over.
     */
    private final List<String> photos = new ArrayList<>();
    private Context context;

    @Before
    public void setUp() throws Exception {
        Backend.server();
        context = RuntimeEnvironment.getApplication();
        // The device's pictures: solid-colour files and their MediaStore rows, newest first in photo order.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < COLOURS.length; i++) {
            File file = new File(dir, "photo" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLOURS[i]);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DATA, file.getPath());
            row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // Dates 1000, 999 and 998 for photos 0, 1 and 2, so sorting newest first keeps photo
            // order.
            row.put(MediaStore.Images.Media.DATE_TAKEN, 1000 - i);
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            photos.add(file.getPath());
        }
    }

    @Test
    public void threePickedPhotosMakeACollageThatGoesToPricing() {
        Backend.logInNewUser("拼图用户");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The collage entry on the main screen first asks for storage and camera permission.
        main.findViewById(R.id.main_profit_cImg).performClick();

        // Storage and camera permission, granted.
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PermissionsActivity.class.getName(), ask.intent.getComponent().getClassName());
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask.intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // permission reads as granted.
        int[] granted = new int[request.requestedPermissions.length];
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertTrue(permissions.isFinishing());
        // Hands the permission screen's result back to the main screen, which then starts the
        // picker.
        shadowOf(main).receiveResult(ask.intent, shadowOf(permissions).getResultCode(), null);

        // The picker shows the pictures; tap the three photos, then start.
        Intent toPicker = Backend.nextStarted(main, PuzzlePickerActivity.class);
        PuzzlePickerActivity picker = Robolectric.buildActivity(PuzzlePickerActivity.class, toPicker).setup().get();
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.picker_all_recycler);
        Backend.settle(200);
        // The grid has one more item than there are photos, at position 0, so the photos sit at
        // positions 1 to 3.
        assertEquals(COLOURS.length + 1, grid.getAdapter().getItemCount());
        // Tapping in position order picks the photos as 0, 1, 2.
        for (int position = 1; position <= COLOURS.length; position++) {
            grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_all_img).performClick();
        }
        picker.findViewById(R.id.picker_start).performClick();

        // The collage: the three-photo layouts, one block per photo.
        PuzzleActivity puzzle = openCollage(shadowOf(picker).getNextStartedActivity());
        RecyclerView layouts = (RecyclerView) puzzle.findViewById(R.id.puzzle_style_recycler);
        // Four layouts are offered for three photos.
        assertEquals(4, layouts.getAdapter().getItemCount());
        assertEquals(COLOURS.length, frame(puzzle).getChildCount());

        shadowOf(puzzle).clickMenuItem(R.id.action_save);
        // Saving puts the collage into the bitmap cache under "productBmp" before pricing is
        // started.
        Backend.await("the collage saved", () -> ImageCache.bitmapCache.get("productBmp") != null);
        Backend.settle(200);
        Bitmap product = ImageCache.bitmapCache.get("productBmp");
        // First layout: three columns, the photos left to right in the order they were picked.
        for (int i = 0; i < COLOURS.length; i++) {
            // The centre of column i in three equal columns: for a width of 600 this gives x =
            // 100, 300 and 500.
            int x = product.getWidth() * (2 * i + 1) / 6;
            assertEquals(COLOURS[i], product.getPixel(x, product.getHeight() / 2));
        }
        Intent toPricing = Backend.nextStarted(puzzle, PricingActivity.class);
        assertEquals(261, toPricing.getIntExtra("from", 0));
        // Pricing opens with the cached collage and stays open.
        assertFalse(Robolectric.buildActivity(PricingActivity.class, toPricing).setup().get().isFinishing());
    }

    @Test
    public void savingWithoutLoginAsksToLogInAndSavesNothing() {
        // No user is logged in for this test.
        PuzzleActivity puzzle = openCollage(picsIntent());
        shadowOf(puzzle).clickMenuItem(R.id.action_save);
        Backend.settle(300);
        // Before the dialog is answered, nothing is cached and no activity is started.
        assertNull(ImageCache.bitmapCache.get("productBmp"));
        assertNull(shadowOf(puzzle).getNextStartedActivity());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // Only after the positive button does the login screen start.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle(100);
        Backend.nextStarted(puzzle, LoginActivity.class);
    }

    @Test
    public void aFilterChangesTheTappedBlocksPixels() {
        PuzzleActivity puzzle = openCollage(picsIntent());
        RecyclerView filters = (RecyclerView) puzzle.findViewById(R.id.puzzle_filter_recycler);
        // The filter thumbnails are set up after the screen opens, so the test waits for their
        // adapter.
        Backend.await("the filter thumbnails", () -> filters.getAdapter() != null);
        // The middle block, holding the green photo.
        ImageView block = (ImageView) frame(puzzle).getChildAt(1);
        // Tapping a block selects it and shows the filter panel.
        tap(block);
        assertEquals(View.VISIBLE, puzzle.findViewById(R.id.puzzlePicFilter).getVisibility());
        Backend.settle(200);
        // Position 1 is the first filter after the original (black and white).
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits until the block's centre is no longer plain green.
        Backend.await("the filtered block", () -> centre(block) != COLOURS[1]);
        int pixel = centre(block);
        // Equal red, green and blue make a grey, so the first filter turned the block black and
        // white.
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.green(pixel), Color.blue(pixel));
        assertNotEquals(COLOURS[1], pixel);
    }

    @Test
    public void draggingABlockOntoAnotherSwapsTheirPhotos() {
        PuzzleActivity puzzle = openCollage(picsIntent());
        ViewGroup frame = frame(puzzle);
        // The first and last blocks, holding the red and blue photos.
        ImageView first = (ImageView) frame.getChildAt(0);
        ImageView last = (ImageView) frame.getChildAt(2);
        // The second layout: three rows, the first photo on top.
        RecyclerView layouts = (RecyclerView) puzzle.findViewById(R.id.puzzle_style_recycler);
        ((ViewGroup) layouts.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
        // Wider-than-tall blocks, with the last one below the first, show the three-row layout is
        // in place.
        Backend.await("the blocks in rows", () -> first.getWidth() > first.getHeight() && last.getTop() > first.getBottom());
        Backend.settle(200);

        // Dragging the first block onto the last swaps red and blue, and the middle block keeps
        // green.
        drag(frame, first, last);
        assertEquals(COLOURS[2], centre(first));
        assertEquals(COLOURS[0], centre(last));
        assertEquals(COLOURS[1], centre((ImageView) frame.getChildAt(1)));
        // A drop on the dragged block itself swaps nothing.
        drag(frame, first, first);
        // Dropping a block on itself leaves all three colours where they were.
        assertEquals(COLOURS[2], centre(first));
        assertEquals(COLOURS[0], centre(last));
        assertEquals(COLOURS[1], centre((ImageView) frame.getChildAt(1)));
    }

    /** Pulls the block's photo left until the block lets it go as a floating copy, then drops it on the target's centre. */
    private static void drag(ViewGroup frame, View block, View target) {
        // One down time is shared by every event of the gesture, so they form a single touch.
        long down = SystemClock.uptimeMillis();
        float x = block.getLeft() + block.getWidth() / 2f;
        float y = block.getTop() + block.getHeight() / 2f;
        touch(frame, down, MotionEvent.ACTION_DOWN, x, y);
        // Moves left 15 px at a time until the block hides behind its floating copy, for at most
        // 100 steps (1500 px); the assertion after the loop fails if it never did.
        for (int step = 0; block.getVisibility() == View.VISIBLE && step < 100; step++) {
            x -= 15;
            touch(frame, down, MotionEvent.ACTION_MOVE, x, y);
        }
        assertEquals(View.INVISIBLE, block.getVisibility());
        x = target.getLeft() + target.getWidth() / 2f;
        y = target.getTop() + target.getHeight() / 2f;
        touch(frame, down, MotionEvent.ACTION_MOVE, x, y);
        touch(frame, down, MotionEvent.ACTION_MOVE, x, y);
        touch(frame, down, MotionEvent.ACTION_UP, x, y);
        Backend.settle(100);
        // After the drop, the dragged block is shown again.
        assertEquals(View.VISIBLE, block.getVisibility());
    }

    /** What the picker hands over for the three photos. */
    private Intent picsIntent() {
        // Each bean carries only a path, in photos' order.
        ArrayList<ImageBean> pics = new ArrayList<>();
        for (String path : photos) {
            ImageBean bean = new ImageBean();
            bean.setPath(path);
            pics.add(bean);
        }
        // The cast picks putExtra's Serializable overload, which is how openCollage reads "pics"
        // back.
        return new Intent(context, PuzzleActivity.class).putExtra("pics", (Serializable) pics);
    }

    private PuzzleActivity openCollage(Intent intent) {
        // Checks the intent targets the collage screen and carries three photos.
        assertEquals(PuzzleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(COLOURS.length, ((List<?>) intent.getSerializableExtra("pics")).size());
        PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
        final ViewGroup frame = frame(puzzle);
        // Holds until there is at least one block and every block has a drawable.
        Backend.await("the photos in their blocks", () -> {
            for (int i = 0; i < frame.getChildCount(); i++) {
                if (((ImageView) frame.getChildAt(i)).getDrawable() == null) {
                    return false;
                }
            }
            return frame.getChildCount() > 0;
        });
        Backend.settle(200);
        return puzzle;
    }

    private static ViewGroup frame(Activity activity) {
        return (ViewGroup) activity.findViewById(R.id.puzzleFrameLayout);
    }

    /**
     * Reads the centre pixel of the drawable's bitmap, not of the view on screen, and assumes the
     * drawable is a BitmapDrawable.
     */
    private static int centre(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertNotNull(bitmap);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * A down and an up at the view's centre, with no move between them.
     */
    private static void tap(View view) {
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, down, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A touch at (x, y) in the view; as on a device, the raw (screen) point lies where the view is on the screen. */
    private static void touch(View view, long downTime, int action, float x, float y) {
        // The raw point is the screen position plus the local point; setLocation then puts the
        // local point back for the view to handle.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + y, 0);
        event.setLocation(x, y);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The device's picture index (MediaStore images): rows inserted by the test, queried by the app. */
    public static class Pictures extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) makes an in-memory database that lives only as long as this
         * provider.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The columns are the ones MediaStore names as DATA, MIME_TYPE and DATE_TAKEN, so the
            // values setUp puts under those keys fill them.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, datetaken INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("images", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the given uri with the new row's id appended.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as an image.
            return "image/*";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("images", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("images", values, selection, args);
        }
    }
}
