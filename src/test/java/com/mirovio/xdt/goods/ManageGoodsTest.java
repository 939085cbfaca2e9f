/*
 * Drives the goods-list screen against the test server. Each test creates a product for a freshly
 * logged-in seller, opens AllCommActivity, waits until `row` finds the product by name in one of
 * the two tab fragments, then acts on that row and checks both the list and the server's product
 * state. Products created with "1" as the last argument are looked up under the first tab (出售中,
 * held by SoldOutFragment). Products created with "0" are looked up under 待发布 (SellFragment),
 * reached by moving the ViewPager to page 1. The tab fragments are shared instances, so `tearDown`
 * has to close the screens between tests.
 */
package com.mirovio.xdt.goods;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.AllCommActivity;
import com.mirovio.xdt.activitys.CommPreviewActivity;
import com.mirovio.xdt.activitys.PricingActivity;
import com.mirovio.xdt.fragments.SellFragment;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods list (出售中 / 待发布), take down, preview, edit. */
@RunWith(RobolectricTestRunner.class)
public class ManageGoodsTest {

    /**
     * Gives direct access to the server's products, keyed by the comm id that `createProduct`
     * returns, so tests can check status, name and spec without going through the app.
     */
    private XdtServer server;
    private String uid;

    @Before
    public void setUp() {
        server = Backend.server();
        // Every product in these tests is created for this uid, so the list opened for this login
        // shows them.
        uid = Backend.logInNewUser("测试卖家");
    }

    @After
    public void tearDown() {
        // the two tab fragments are shared instances: free them for the next screen
        Backend.closeScreens();
    }

    private AllCommActivity openGoods() {
        return Backend.open(AllCommActivity.class, null).get();
    }

    /** The row of the list showing this product name, or null. */
    private static View row(Fragment tab, String name) {
        // The fragment has no view until it has been created, for example when its tab page has
        // not been built yet; returning null here lets the await callers keep polling instead of
        // throwing.
        if (tab.getView() == null) {
            return null;
        }
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.comm_list);
        // Only the list's attached children are scanned, so a row that is scrolled off or not yet
        // bound is not found. When two rows carry the same name, the first one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.allComm_comm_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void publishedProductIsListedOnSale() {
        Backend.createProduct(uid, "真丝围巾", "米白", "1");
        AllCommActivity activity = openGoods();

        assertEquals("出售中", ((TabLayout) activity.findViewById(R.id.allCommTab)).getTabAt(0).getText());
        // The list fills from the server after the screen opens, so the row is waited for rather
        // than read at once.
        Backend.await("row under 出售中", () -> row(SoldOutFragment.getInstance(), "真丝围巾") != null);
        View row = row(SoldOutFragment.getInstance(), "真丝围巾");
        assertEquals("下架", ((Button) row.findViewById(R.id.allComm_comm_changState)).getText().toString());
        assertEquals("99.00", ((TextView) row.findViewById(R.id.allComm_comm_price)).getText().toString());
    }

    @Test
    public void takingDownMovesProductToPending() {
        String commId = Backend.createProduct(uid, "手工皂", "薰衣草", "1");
        AllCommActivity activity = openGoods();
        Backend.await("row under 出售中", () -> row(SoldOutFragment.getInstance(), "手工皂") != null);

        // On a 出售中 row this state button reads 下架, so clicking it takes the product down.
        row(SoldOutFragment.getInstance(), "手工皂").findViewById(R.id.allComm_comm_changState).performClick();

        // The steps run in a set order: first the server status must reach 0, then the row must
        // leave 出售中, and only then is the toast checked.
        Backend.await("taken down on the server", () -> server.products().get(commId).status == 0);
        Backend.await("gone from 出售中", () -> row(SoldOutFragment.getInstance(), "手工皂") == null);
        assertEquals("下架成功", Backend.lastToast());
        ((ViewPager) activity.findViewById(R.id.allCommPager)).setCurrentItem(1);
        Backend.await("row under 待发布", () -> row(SellFragment.getInstance(), "手工皂") != null);
        assertEquals("发布", ((Button) row(SellFragment.getInstance(), "手工皂")
                .findViewById(R.id.allComm_comm_changState)).getText().toString());
    }

    @Test
    public void editingChangesNameAndSpecOnServer() {
        // Created with "0", so the product starts under 待发布 rather than 出售中.
        String commId = Backend.createProduct(uid, "棉麻衬衫", "S", "0");
        AllCommActivity activity = openGoods();
        ((ViewPager) activity.findViewById(R.id.allCommPager)).setCurrentItem(1);
        Backend.await("row under 待发布", () -> row(SellFragment.getInstance(), "棉麻衬衫") != null);

        row(SellFragment.getInstance(), "棉麻衬衫").performClick();
        Intent edit = Backend.nextStarted(activity, PricingActivity.class);
        // Opening an existing product passes "from" 260; the template editor's publish passes 261
        // instead.
        assertEquals(260, edit.getIntExtra("from", 0));
        // The start is only recorded, so the test builds the pricing form itself from that same
        // intent.
        PricingActivity pricing = Robolectric.buildActivity(PricingActivity.class, edit).setup().get();
        EditText name = (EditText) pricing.findViewById(R.id.edInputCommName);
        // The form is filled from the server asynchronously, so the name is only changed after the
        // old one has arrived.
        Backend.await("form filled from the server", () -> "棉麻衬衫".equals(name.getText().toString()));
        name.setText("亚麻衬衫");
        ViewGroup specs = (ViewGroup) pricing.findViewById(R.id.release_content);
        FormatView spec = null;
        // Keeps the last FormatView child of the form; with the single spec this product has, that
        // child is its only spec row.
        for (int i = 0; i < specs.getChildCount(); i++) {
            if (specs.getChildAt(i) instanceof FormatView) {
                spec = (FormatView) specs.getChildAt(i);
            }
        }
        assertEquals("S", spec.modelEdit.getText().toString());
        spec.modelEdit.setText("M");
        pricing.findViewById(R.id.btnReleaseNext).performClick();

        Backend.await("saved on the server", () -> "亚麻衬衫".equals(server.products().get(commId).name));
        XdtState.Comm saved = server.products().get(commId);
        assertEquals(1, saved.spec.size());
        assertEquals("M", saved.spec.get(0).spec_name);
        // The stock count was not edited, so it keeps the value the product was created with.
        assertEquals(5, saved.spec.get(0).num);
        Backend.await("form closed", () -> pricing.isFinishing());
        // The form's result is handed to the list screen by hand, and it is this result that makes
        // the list reload and show the new name.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        Backend.await("list reloaded", () -> row(SellFragment.getInstance(), "亚麻衬衫") != null);
    }

    @Test
    public void previewOpensTheBuyersPage() {
        String commId = Backend.createProduct(uid, "桂花蜜", "500g", "1");
        AllCommActivity activity = openGoods();
        Backend.await("row under 出售中", () -> row(SoldOutFragment.getInstance(), "桂花蜜") != null);

        row(SoldOutFragment.getInstance(), "桂花蜜").findViewById(R.id.allComm_comm_priview).performClick();

        Intent preview = Backend.nextStarted(activity, CommPreviewActivity.class);
        CommPreviewActivity page = Robolectric.buildActivity(CommPreviewActivity.class, preview).setup().get();
        WebView web = (WebView) page.findViewById(R.id.commPreview);
        // The buyer's page is the product's preview_url as the server stores it, loaded into the
        // preview WebView.
        assertEquals(server.products().get(commId).preview_url, shadowOf(web).getLastLoadedUrl());
    }
}
