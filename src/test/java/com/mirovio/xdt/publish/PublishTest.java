/*
 * Drives the pricing and publish screens under Robolectric against the server that
 * Backend.server() returns, then reads the server's products and uploads to see what actually
 * arrived. setUp logs in a fresh seller and caches one plain 480×640 picture under "productBmp"
 * before any screen is built. tearDown closes screens so the goods list's shared fragments start
 * clean. A test fills PricingActivity's fields and spec rows and taps next, then builds
 * ProductPublishActivity from the intent that pricing started. myProducts() narrows the server's
 * products to this seller, so the assertions ignore other users' data.
 */
package com.mirovio.xdt.publish;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.AllCommActivity;
import com.mirovio.xdt.activitys.PricingActivity;
import com.mirovio.xdt.activitys.ProductPublishActivity;
import com.mirovio.xdt.cache.ImageCache;
import com.mirovio.xdt.fragments.SoldOutFragment;
import com.mirovio.xdt.server.XdtServer;
import com.mirovio.xdt.server.XdtState;
import com.mirovio.xdt.views.widget.FormatView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Price and publish a product, the shop's QR poster, sharing it to WeChat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the Qiniu SDK's okhttp 3.2 reads its trust manager off the JDK's own TLS classes, not Conscrypt's
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PublishTest {

    /**
     * Read after the UI actions: products() and uploads() show what the screens really sent.
     */
    private XdtServer server;
    /**
     * Id of the seller logged in for this test; myProducts() compares each product's uid against
     * it.
     */
    private String uid;

    @Before
    public void setUp() {
        server = Backend.server();
        uid = Backend.logInNewUser("测试卖家");
        // the picture the editor, the collage or an album hands to pricing
        Bitmap product = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        // Fills every pixel with one opaque colour; a freshly created ARGB_8888 bitmap is fully
        // transparent.
        product.eraseColor(Color.rgb(200, 80, 40));
        // Cached before any activity exists, so the picture is already there when openPricing()
        // sets up PricingActivity.
        ImageCache.bitmapCache.put("productBmp", product);
    }

    @After
    public void tearDown() {
        // the goods list's tab fragments are shared instances: free them for the next screen
        Backend.closeScreens();
    }

    private static PricingActivity openPricing() {
        // Every test passes the same "from" extra, so all of them take one entry path into the
        // pricing screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PricingActivity.class).putExtra("from", 261);
        // setup() runs the activity through create, start, resume and visible, so its views are
        // laid out and findViewById can reach them.
        return Robolectric.buildActivity(PricingActivity.class, intent).setup().get();
    }

    /**
     * Spec rows are the children of release_content in order. Row 0 exists on opening, and row 1
     * can only be read after btnAddCommModle has been tapped.
     */
    private static FormatView specRow(PricingActivity pricing, int index) {
        return (FormatView) ((LinearLayout) pricing.findViewById(R.id.release_content)).getChildAt(index);
    }

    /**
     * Price and stock go in as raw text, so empty or malformed values reach the activity's own
     * checks.
     */
    private static void fillSpec(FormatView row, String model, String price, String stock) {
        row.modelEdit.setText(model);
        row.priceEdit.setText(price);
        row.inventoryEdit.setText(stock);
    }

    /** The publish screen the pricing screen opens once its QR card is composed. */
    private static ProductPublishActivity openPublish(PricingActivity pricing) {
        // Backend.nextStarted takes the intent that pricing started, so the publish screen
        // receives whatever extras pricing attached.
        Intent next = Backend.nextStarted(pricing, ProductPublishActivity.class);
        return Robolectric.buildActivity(ProductPublishActivity.class, next).setup().get();
    }

    /**
     * Keeps every server product whose uid matches this seller, in the server map's iteration
     * order. The first test's get(1) relies on that order putting the new product after the
     * earlier one.
     */
    private List<XdtState.Comm> myProducts() {
        List<XdtState.Comm> mine = new ArrayList<>();
        for (XdtState.Comm c : server.products().values()) {
            if (c.uid.equals(uid)) {
                mine.add(c);
            }
        }
        return mine;
    }

    @Test
    public void pricedProductWithTwoSpecsIsPublishedWithItsImages() {
        // One earlier product gives the name dropdown exactly one past name to offer, and makes
        // the new product the second entry of myProducts().
        String earlier = Backend.createProduct(uid, "羊绒围巾", "米白", "0");
        PricingActivity pricing = openPricing();
        // the name is picked from the names used before
        Backend.click(pricing.findViewById(R.id.dropImageView));
        // The dropdown is a PopupWindow, so the test waits on the application shadow's latest
        // popup instead of reading it before it is shown.
        Backend.await("the names used before", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView names = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.drop_rv);
        // Exactly one row is expected, coming from the single earlier product.
        Backend.await("the names listed", () -> names.getChildCount() == 1);
        Backend.click(names.getChildAt(0));
        assertEquals("羊绒围巾", ((EditText) pricing.findViewById(R.id.edInputCommName)).getText().toString());
        ((EditText) pricing.findViewById(R.id.edCommDetail)).setText("内蒙古羊绒，柔软保暖");
        ((EditText) pricing.findViewById(R.id.edCommPostage)).setText("12");
        fillSpec(specRow(pricing, 0), "灰色", "199.00", "5");
        // Adds the second spec row, which specRow(pricing, 1) then reaches.
        Backend.click(pricing.findViewById(R.id.btnAddCommModle));
        fillSpec(specRow(pricing, 1), "驼色", "219.00", "3");
        Backend.click(pricing.findViewById(R.id.btnReleaseNext));

        ProductPublishActivity publish = openPublish(pricing);
        Backend.click(publish.findViewById(R.id.tem_comm_create));

        // The new product must exist and have status 1 before its fields are read.
        Backend.await("the product created", () -> myProducts().size() == 2 && myProducts().get(1).status == 1);
        XdtState.Comm comm = myProducts().get(1);
        assertNotEquals(earlier, comm.comm_id);
        assertEquals("羊绒围巾", comm.name);
        assertEquals("内蒙古羊绒，柔软保暖", comm.remark);
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so 12
        // and 12.00 would count as different.
        assertEquals(0, comm.deliver_price.compareTo(new java.math.BigDecimal("12")));
        assertEquals(2, comm.spec.size());
        assertEquals("灰色", comm.spec.get(0).spec_name);
        assertEquals("驼色", comm.spec.get(1).spec_name);
        // The price was typed as "219.00" and is compared as 219, which works because compareTo
        // ignores scale.
        assertEquals(0, comm.spec.get(1).price.compareTo(new java.math.BigDecimal("219")));
        assertEquals(3, comm.spec.get(1).num);
        // the pieces of the picture and its price card, merged image (wiki_url) and whole picture (icon_url): all uploaded
        assertTrue(comm.images.size() >= 2);
        List<String> uploaded = new ArrayList<>(comm.images);
        uploaded.add(comm.wiki_url);
        uploaded.add(comm.icon_url);
        for (String url : uploaded) {
            // Each URL's last path segment must be a key in uploads(). For example, a URL ending
            // in /abc.jpg is looked up as abc.jpg.
            assertTrue(url, server.uploads().containsKey(url.substring(url.lastIndexOf('/') + 1)));
        }
        Backend.await("the server's note", () -> "商品创建成功".equals(Backend.lastToast()));
    }

    @Test
    public void missingNameOrPriceIsRefused() {
        PricingActivity pricing = openPricing();
        // With nothing filled in, the name is the first thing refused.
        Backend.click(pricing.findViewById(R.id.btnReleaseNext));
        Backend.await("the name asked for", () -> "请输入商品名称".equals(Backend.lastToast()));

        ((EditText) pricing.findViewById(R.id.edInputCommName)).setText("羊绒围巾");
        ((EditText) pricing.findViewById(R.id.edCommDetail)).setText("柔软保暖");
        // a lone "." as postage counts as none
        ((EditText) pricing.findViewById(R.id.edCommPostage)).setText(".");
        // Name and detail are now filled and only the price is empty, so this refusal can only
        // come from the price check.
        fillSpec(specRow(pricing, 0), "灰色", "", "5");
        Backend.click(pricing.findViewById(R.id.btnReleaseNext));
        Backend.await("the price asked for", () -> "请输入商品价格".equals(Backend.lastToast()));

        // leaving the price field: a lone "." stays as typed, and a price is written with a "."
        // also where the locale writes a comma
        FormatView row = specRow(pricing, 0);
        // Focusing the price and then the model field makes the price field lose focus, which runs
        // its leave-field formatting.
        row.priceEdit.setText(".");
        row.priceEdit.requestFocus();
        row.modelEdit.requestFocus();
        assertEquals(".", row.priceEdit.getText().toString());
        Locale locale = Locale.getDefault();
        // German writes decimals with a comma, so a locale-sensitive format of 12.5 would give
        // "12,50"; the assertion after this block requires "12.50".
        Locale.setDefault(Locale.GERMANY);
        try {
            row.priceEdit.setText("12.5");
            row.priceEdit.requestFocus();
            row.modelEdit.requestFocus();
        } finally {
            // Restored in finally so that a throw during the focus changes still leaves later
            // tests on the original locale.
            Locale.setDefault(locale);
        }
        assertEquals("12.50", row.priceEdit.getText().toString());

        // Lets pending work run before checking that neither refusal started the next screen or
        // stored a product.
        Backend.settle(300);
        assertNull(shadowOf(pricing).getNextStartedActivity());
        assertTrue(myProducts().isEmpty());
    }

    @Test
    public void shopPosterIsSharedToMomentsAndToAFriend() {
        PricingActivity pricing = openPricing();
        // Skipping pricing still leads to the publish screen, which then shows its share layout.
        Backend.click(pricing.findViewById(R.id.priceJumpOver));

        ProductPublishActivity poster = openPublish(pricing);
        assertEquals(android.view.View.VISIBLE, poster.findViewById(R.id.shareLayout).getVisibility());
        Backend.click(poster.findViewById(R.id.share_wechat_fr));
        Backend.await("shared to Moments", () -> "分享成功".equals(Backend.lastToast()));

        // Clears the recorded toasts so that lastToast() cannot still return the Moments share's
        // "分享成功".
        ShadowToast.reset();
        // Counted after the Moments share, so only the friend share's upload is measured.
        int before = server.uploads().size();
        Backend.click(poster.findViewById(R.id.share_wechat));
        Backend.await("shared to a friend", () -> "分享成功".equals(Backend.lastToast()));
        assertEquals(before + 1, server.uploads().size());
        // Sharing the poster from a skipped pricing creates no product.
        assertTrue(myProducts().isEmpty());
    }

    @Test
    public void productOnSaleIsPromotedToMomentsFromTheGoodsList() {
        // Created with "1" as its last argument; the test then expects it as the single row of the
        // list inside SoldOutFragment.
        Backend.createProduct(uid, "真丝围巾", "米白", "1");
        Backend.open(AllCommActivity.class, null);
        // SoldOutFragment is reached through its static getInstance(), and its view is null until
        // attached, so the wait checks both the view and the row count.
        Backend.await("the product listed", () -> SoldOutFragment.getInstance().getView() != null
                && ((RecyclerView) SoldOutFragment.getInstance().getView().findViewById(R.id.comm_list)).getChildCount() == 1);
        View row = ((RecyclerView) SoldOutFragment.getInstance().getView().findViewById(R.id.comm_list)).getChildAt(0);
        Backend.click(row.findViewById(R.id.allcomm_comm_popularize));

        // Tapping promote on the row opens a popup, taken as the latest one the application shadow
        // recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Backend.click(popup.getContentView().findViewById(R.id.share_wechat_fr));
        Backend.await("shared to Moments", () -> "分享成功".equals(Backend.lastToast()));
    }
}
