/*
 * Robolectric tests of the album list screen, run against the in-process server from Backend, with
 * a fresh user logged in before each test. Each test drives the list through AlbumScreen, or calls
 * AlbumApi directly, and then waits with Backend.await until the server's state and the visible
 * list have both caught up. The two helpers at the end read the server's album map filtered by the
 * logged-in uid, so the partner albums shared with the user never count as the user's own.
 */
package com.mirovio.xdt.albums;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.ShareRecordActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The album list (图库): create, rename, delete, share records. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    /**
     * The backend's state, read directly to check what the app actually sent, not just what it
     * shows.
     */
    private XdtServer server;
    private String uid;

    /**
     * Runs before each test, so every test starts with a new user and the START albums from the
     * seed.
     */
    @Before
    public void setUp() {
        server = Backend.server();
        uid = Backend.logInNewUser("小店主");
    }

    /** The new user has his default album plus the two partner albums shared with him (seed). */
    private static final int START = 3;

    /**
     * Fills in and confirms the create dialog, then waits twice: once for the server, once for the
     * list, so a list that only changed locally would not pass.
     */
    private void create(AlbumScreen screen, String name) {
        Backend.click(screen.activity.findViewById(R.id.album_create));
        Dialog add = AlbumScreen.dialogWith(R.id.edAddPicture);
        ((EditText) add.findViewById(R.id.edAddPicture)).setText(name);
        add.findViewById(R.id.btnAddPicOK).performClick();
        // ownAlbumNames counts only this uid's albums, so a partner album with the same name can't
        // satisfy the wait.
        Backend.await("album created on the server", () -> ownAlbumNames().contains(name));
        Backend.await("new album in the list", () -> screen.names().contains(name));
    }

    @Test
    public void createRenameAndDeleteAnAlbumShowOnServerAndInList() {
        // The screen is opened from the drawer and given the card count it should start with.
        AlbumScreen screen = AlbumScreen.fromDrawer(START);
        create(screen, "春装");

        // Renaming starts from a tap on the card's name label, not on the card itself.
        screen.card(screen.names().indexOf("春装")).findViewById(R.id.album_name).performClick();
        Dialog rename = AlbumScreen.dialogWith(R.id.edAlbumName);
        ((EditText) rename.findViewById(R.id.edAlbumName)).setText("夏装");
        rename.findViewById(R.id.btnReNameOK).performClick();
        Backend.await("album renamed on the server", () -> ownAlbumNames().contains("夏装"));
        // Both conditions together show the album was renamed in place rather than a second one
        // added.
        Backend.await("renamed in the list", () -> screen.names().contains("夏装") && !screen.names().contains("春装"));
        // Creating another album makes the list show its contents again, and the old name must
        // still not come back.
        create(screen, "童装");
        assertFalse(screen.names().contains("春装"));

        // an album made on this device is the user's own: it may be deleted
        screen.card(screen.names().indexOf("夏装")).performLongClick();
        // Tapping the delete entry posts a confirm dialog; the main looper is idled so that dialog
        // exists before it is fetched.
        AlbumScreen.dialogWith(R.id.tv_delete_dialog).findViewById(R.id.tv_delete_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("此操作将会删除此相册下的所有商品,确定删除?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await("album deleted on the server", () -> !ownAlbumNames().contains("夏装"));
        Backend.await("gone from the list", () -> !screen.names().contains("夏装"));
        // Of the user's own albums, only the default and 童装 remain: 春装 became 夏装, and 夏装 was
        // deleted.
        assertEquals(Arrays.asList("默认相册", "童装"), ownAlbumNames());
    }

    @Test
    public void anEmptyAlbumsCardShowsItsPicturesOnceItHasSome() {
        // The two products give the default album its pictures, while 童装 is created empty, so its
        // card hides the picture row.
        Backend.createProduct(uid, "衬衫", "均码", "1");
        Backend.createProduct(uid, "长裙", "均码", "1");
        String kids = Backend.createAlbum("童装");
        // START + 1 counts the new 童装 card.
        AlbumScreen screen = new AlbumScreen(START + 1);
        View card = screen.card(screen.names().indexOf("童装"));
        assertEquals(View.GONE, card.findViewById(R.id.pic_line1).getVisibility());

        // Collects the ids of the pictures the server holds in the default album.
        List<String> pictures = new ArrayList<String>();
        for (XdtState.AlbumImage im : server.albumImages().values()) {
            if (im.album_id.equals(ownAlbumId("默认相册"))) {
                pictures.add(im.img_id);
            }
        }
        // Only the first picture is moved into 童装, which is enough to make its card non-empty.
        Backend.call(cb -> AlbumApi.moveAlbumImages(RuntimeEnvironment.getApplication(), kids, pictures.get(0), cb));
        ((MaterialRefreshLayout) screen.activity.findViewById(R.id.album_refresh)).autoRefresh();
        // The wait is on the local AlbumDao store, so it ends only once the refresh has read 童装's
        // pictures back from the server.
        Backend.await("the list read again", () -> !AlbumDao.getAlbumImages(kids).isEmpty());
        // Every card, including the two partner albums, must now show both its share button and
        // its picture row.
        for (int i = 0; i < START + 1; i++) {
            assertEquals(View.VISIBLE, screen.card(i).findViewById(R.id.album_share).getVisibility());
            assertEquals(View.VISIBLE, screen.card(i).findViewById(R.id.pic_line1).getVisibility());
        }
    }

    @Test
    public void firstAlbumOffersNoDeleteButAnotherOwnAlbumDoes() {
        Backend.createAlbum("童装");
        AlbumScreen screen = new AlbumScreen(START + 1);
        // The default album is the first card, and that card is the one tested below.
        assertEquals("默认相册", screen.names().get(0));

        screen.card(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Long-pressing the first card opens no delete dialog, so it can't be deleted.
        assertNull(AlbumScreen.dialogWith(R.id.tv_delete_dialog));

        screen.card(screen.names().indexOf("童装")).performLongClick();
        assertNotNull(AlbumScreen.dialogWith(R.id.tv_delete_dialog));
    }

    @Test
    public void shareRecordsListWhoOpenedTheAlbum() {
        Backend.createProduct(uid, "衬衫", "均码", "1");
        AlbumScreen screen = new AlbumScreen(START);

        // The share button opens a popup, and checkShareRecord is its entry for the share records.
        screen.card(0).findViewById(R.id.album_share).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.checkShareRecord).performClick();
        Intent next = Backend.nextStarted(screen.activity, ShareRecordActivity.class);
        assertEquals(ownAlbumId("默认相册"), next.getStringExtra("albumId"));
        // The popup closes as the records screen is started.
        assertFalse(popup.isShowing());

        ShareRecordActivity records = Robolectric.buildActivity(ShareRecordActivity.class, next).setup().get();
        RecyclerView rv = (RecyclerView) records.findViewById(R.id.share_record_rv);
        // The seed holds two share records for the default album.
        Backend.await("share records", () -> rv.getAdapter().getItemCount() == 2);
        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        List<String> who = new ArrayList<String>();
        for (int i = 0; i < 2; i++) {
            who.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.reciverName)).getText().toString());
        }
        // newest first: the seed's partners opened it 6 and 18 hours ago
        assertEquals(Arrays.asList("赵敏", "王五"), who);
    }

    @Test
    public void anAlbumNobodyOpenedShowsTheEmptyNote() {
        // The album is made through the API, not the UI, so no share record can exist for it.
        Backend.call(cb -> AlbumApi.createAlbum(RuntimeEnvironment.getApplication(), "新品", 1, cb));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareRecordActivity.class)
                .putExtra("albumId", ownAlbumId("新品"));
        ShareRecordActivity records = Robolectric.buildActivity(ShareRecordActivity.class, intent).setup().get();
        // The empty note appears only once the records request has come back, hence the wait.
        Backend.await("empty note shown", () -> records.findViewById(R.id.noDataLL).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) records.findViewById(R.id.share_record_rv)).getAdapter().getItemCount());
    }

    /**
     * Names come in the iteration order of the server's album map, and the assertion on two names
     * relies on that order.
     */
    private List<String> ownAlbumNames() {
        List<String> names = new ArrayList<String>();
        for (XdtState.Album a : server.albums().values()) {
            if (a.uid.equals(uid)) {
                names.add(a.album_name);
            }
        }
        return names;
    }

    /**
     * Returns null when the user has no album with that name.
     */
    private String ownAlbumId(String name) {
        for (XdtState.Album a : server.albums().values()) {
            if (a.uid.equals(uid) && a.album_name.equals(name)) {
                return a.album_id;
            }
        }
        return null;
    }
}
