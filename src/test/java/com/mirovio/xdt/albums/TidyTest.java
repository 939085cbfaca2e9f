/*
 * Tests tidying the user's own albums: selecting pictures in ChoosePictrueActivity, moving them
 * onto another album by dragging, and deleting them. setUp gives the user two products in the
 * default album and a second album, 夏季新品, and records both album ids. openTidy walks from the
 * album list through PictureTidyActivity to the chooser and keeps the tidy screen's controller in
 * a field, so a test can later pause and resume it. Results are checked on the server through
 * picturesOf, and in the local AlbumDao store.
 */
package com.mirovio.xdt.albums;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.ChoosePictrueActivity;
import com.mirovio.xdt.activitys.PictureTidyActivity;
import com.mirovio.xdt.api2.AlbumApi;
import com.mirovio.xdt.config.AlbumDao;
import com.mirovio.xdt.server.XdtServer;
import com.mirovio.xdt.server.XdtState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tidy an own album's pictures: select, drag onto another album (move), delete. */
@RunWith(RobolectricTestRunner.class)
public class TidyTest {

    private XdtServer server;
    private String uid;
    /**
     * Found in setUp as the one album of this uid marked is_default.
     */
    private String defaultAlbum;
    private String summer;
    /**
     * Set by openTidy; kept so a test can pause and resume the tidy screen after the chooser has
     * changed things.
     */
    private ActivityController<PictureTidyActivity> tidy;

    @Before
    public void setUp() {
        server = Backend.server();
        uid = Backend.logInNewUser("小店主");
        Backend.createProduct(uid, "衬衫", "均码", "1");
        Backend.createProduct(uid, "长裙", "均码", "1");
        summer = Backend.createAlbum("夏季新品");
        // Partner albums are skipped by the uid test, so only this user's default album can match.
        for (XdtState.Album a : server.albums().values()) {
            if (a.uid.equals(uid) && a.is_default) {
                defaultAlbum = a.album_id;
            }
        }
    }

    @Test
    public void draggingTwoSelectedPicturesOntoAnotherAlbumMovesThemOnTheServer() {
        // the pictures are in the second album of the list
        Backend.call(cb -> AlbumApi.moveAlbumImages(RuntimeEnvironment.getApplication(), summer,
                String.join(",", picturesOf(defaultAlbum)), cb));
        // The move above sends every picture id of the default album as one comma-joined string,
        // so 夏季新品 holds both pictures and the default album none.
        ChoosePictrueActivity choose = openTidy(summer, "夏季新品");
        GridView grid = (GridView) choose.findViewById(R.id.dragView);
        ListView albums = (ListView) choose.findViewById(R.id.chooseListView);
        assertEquals(2, grid.getAdapter().getCount());
        // The chooser lists two album entries that the selection can be dropped onto.
        assertEquals(2, albums.getAdapter().getCount());

        // tvChoose turns on selection mode; the item clicks below select pictures instead of
        // opening them.
        choose.findViewById(R.id.tvChoose).performClick();
        // Laying out gives the grid children to click.
        layOut(choose);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("已选中2张照片", ((TextView) choose.findViewById(R.id.tvChoosed)).getText().toString());

        // long-press a picture, drag the selection left onto the first album of the list, let go
        layOut(choose);
        // A down on the centre of the first picture, then the looper is run past the long-press
        // timeout so the long press starts the drag.
        View first = grid.getChildAt(0);
        touch(grid, MotionEvent.ACTION_DOWN, first.getLeft() + first.getWidth() / 2, first.getTop() + first.getHeight() / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        View target = albums.getChildAt(0);
        int y = target.getTop() + target.getHeight() / 2;
        // A negative x lies left of the grid, over the album list; half the list's width puts the
        // point near its middle.
        touch(grid, MotionEvent.ACTION_MOVE, -albums.getWidth() / 2, y);
        touch(grid, MotionEvent.ACTION_UP, -albums.getWidth() / 2, y);

        // The default album has both pictures again, so both selected pictures moved, not just the
        // one pressed.
        Backend.await("both pictures moved on the server", () -> picturesOf(defaultAlbum).size() == 2);
        assertEquals(0, picturesOf(summer).size());
        Backend.await("moved toast", () -> "移动成功".equals(Backend.lastToast()));
        // The local store is updated as well as the server.
        assertEquals(2, AlbumDao.getAlbumImages(defaultAlbum).size());
        // The chooser's grid still shows two pictures right after the move.
        assertEquals(2, grid.getAdapter().getCount());
        // back on the album's pictures: it is empty now
        tidy.pause().resume();
        assertEquals(0, ((GridView) tidy.get().findViewById(R.id.gv_tidy)).getAdapter().getCount());
    }

    @Test
    public void deleteAsksForASelectionThenDeletesTheSelectedPicturesOnTheServer() {
        ChoosePictrueActivity choose = openTidy(defaultAlbum, "默认相册");

        // With nothing selected, delete only shows the "请选择" toast and opens no dialog.
        choose.findViewById(R.id.tvImageDelete).performClick();
        assertEquals("请选择", Backend.lastToast());

        choose.findViewById(R.id.tvChoose).performClick();
        // tvAllChoose selects every picture in the album.
        choose.findViewById(R.id.tvAllChoose).performClick();
        choose.findViewById(R.id.tvImageDelete).performClick();
        // The confirm dialog is posted, so the looper is idled before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().startsWith("删除后，发布到微信和朋友圈的商品将无法购买"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Backend.await("pictures deleted on the server", () -> picturesOf(defaultAlbum).isEmpty());
        Backend.await("deleted toast", () -> "删除成功".equals(Backend.lastToast()));
        assertEquals(0, ((GridView) choose.findViewById(R.id.dragView)).getAdapter().getCount());
    }

    /** 图库 → the album's card → PictureTidyActivity (tidy) → 整理 (tv_tidy) → ChoosePictrueActivity. */
    private ChoosePictrueActivity openTidy(String albumId, String name) {
        // Four cards: the default album, two partner albums and 夏季新品.
        AlbumScreen screen = new AlbumScreen(4);
        // Holds until the chosen album has exactly two pictures stored locally, which both tests
        // arrange before calling.
        Backend.await("pictures stored", () -> AlbumDao.getAlbumImages(albumId).size() == 2);
        screen.card(screen.names().indexOf(name)).performClick();
        Intent next = Backend.nextStarted(screen.activity, PictureTidyActivity.class);
        tidy = Robolectric.buildActivity(PictureTidyActivity.class, next).setup();
        View tidyButton = tidy.get().findViewById(R.id.tv_tidy);
        // An own album shows the tidy button; a shared one hides it.
        assertEquals(View.VISIBLE, tidyButton.getVisibility());
        tidyButton.performClick();
        next = Backend.nextStarted(tidy.get(), ChoosePictrueActivity.class);
        return Robolectric.buildActivity(ChoosePictrueActivity.class, next).setup().get();
    }

    /**
     * Measures and lays out the whole window at 480×800, so the grid and the album list get real
     * positions for the touches to hit.
     */
    private static void layOut(ChoosePictrueActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /**
     * Each event gets the current time as its down time, with x and y in the view's own
     * coordinates; the event is recycled once dispatched.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Reads the server's state, not the app's, so it shows what the app actually sent.
     */
    private List<String> picturesOf(String albumId) {
        List<String> ids = new ArrayList<String>();
        for (XdtState.AlbumImage im : server.albumImages().values()) {
            if (im.album_id.equals(albumId)) {
                ids.add(im.img_id);
            }
        }
        return ids;
    }
}
