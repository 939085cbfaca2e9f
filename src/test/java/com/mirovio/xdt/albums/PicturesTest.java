/*
 * Follows a partner's album shared with the new user from the album list, through its picture grid
 * and one picture's preview, to the pricing screen. At each step the test takes the intent the
 * previous activity started and builds the next activity from it. partnerAlbumId looks the album
 * up by name across all users' albums on the server.
 */
package com.mirovio.xdt.albums;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.PicPreviewActivity;
import com.mirovio.xdt.activitys.PictureTidyActivity;
import com.mirovio.xdt.activitys.PricingActivity;
import com.mirovio.xdt.cache.ImageCache;
import com.mirovio.xdt.config.AlbumDao;
import com.mirovio.xdt.server.XdtState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** An album's pictures, the preview of one, and its price button for a shared ("r") album. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    /**
     * The server's state isn't kept here; partnerAlbumId asks Backend for it again.
     */
    @Before
    public void setUp() {
        Backend.server();
        Backend.logInNewUser("小店主");
    }

    @Test
    public void sharedAlbumPictureOpensPreviewAndPricing() {
        // On the server the album carries its plain name; the list card adds the "(分享自王五)" suffix.
        final String albumId = partnerAlbumId("王五的春季新品");
        // Three cards: the default album plus the two partner albums.
        AlbumScreen screen = new AlbumScreen(3);
        // Waits until both of the album's pictures are in the local store, so the grid opened next
        // has them.
        Backend.await("the album's pictures stored", () -> AlbumDao.getAlbumImages(albumId).size() == 2);

        screen.card(screen.names().indexOf("王五的春季新品(分享自王五)")).performClick();
        Intent next = Backend.nextStarted(screen.activity, PictureTidyActivity.class);
        assertEquals(albumId, next.getStringExtra("albumId"));

        PictureTidyActivity tidy = Robolectric.buildActivity(PictureTidyActivity.class, next).setup().get();
        GridView grid = (GridView) tidy.findViewById(R.id.gv_tidy);
        assertEquals(2, grid.getAdapter().getCount());
        // a shared album can't be tidied
        assertEquals(View.INVISIBLE, tidy.findViewById(R.id.tv_tidy).getVisibility());
        // The grid must be laid out, or getChildAt(0) would be null and there would be no child to
        // click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 2000);
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        next = Backend.nextStarted(tidy, PicPreviewActivity.class);
        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, next).setup().get();
        assertEquals("阔腿牛仔裤", ((TextView) preview.findViewById(R.id.title_label)).getText().toString());
        final ImageView picture = (ImageView) preview.findViewById(R.id.pic_comm_preview_img);
        Backend.await("the picture downloaded", () -> picture.getDrawable() != null);
        // the title bar with its 定价 button keeps its height: the picture has the rest of the screen
        assertTrue(picture.getHeight() > 0);

        View price = preview.findViewById(R.id.picCommPrice);
        assertEquals(View.VISIBLE, price.getVisibility());
        Backend.click(price);
        next = Backend.nextStarted(preview, PricingActivity.class);
        // The preview hands pricing the value 261 under "from", the same value the collage flow
        // uses.
        assertEquals(261, next.getIntExtra("from", 0));
        // The picture reaches pricing through the shared bitmap cache under the key "productBmp".
        assertNotNull(ImageCache.bitmapCache.get("productBmp"));
    }

    /**
     * If no album has that name, the AssertionError names it, so the failing test shows which
     * album was missing.
     */
    private static String partnerAlbumId(String name) {
        for (XdtState.Album a : Backend.server().albums().values()) {
            if (a.album_name.equals(name)) {
                return a.album_id;
            }
        }
        throw new AssertionError(name);
    }
}
