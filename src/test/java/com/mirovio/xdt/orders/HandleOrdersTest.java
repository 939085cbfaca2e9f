/*
 * Exercises the seller's order screens under Robolectric against Backend's server: lists by
 * status, shipping an unshipped order with a chosen courier and number or face to face, the
 * detail's tracking, the push that opens my orders, scanning behind the camera permission, and the
 * courier chooser. Each activity is built as its own Robolectric controller. Results pass between
 * them by hand with receiveResult. Server orders are read after each action to check status 1
 * (shipped, from status 0 unshipped) and the stored logistics.
 */
package com.mirovio.xdt.orders;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.CommStatusActivity;
import com.mirovio.xdt.activitys.LogisticsChooseActivity;
import com.mirovio.xdt.activitys.MineOrderActivity;
import com.mirovio.xdt.activitys.OrderDetailActivity;
import com.mirovio.xdt.activitys.PermissionsActivity;
import com.mirovio.xdt.activitys.ScanCodeActivity;
import com.mirovio.xdt.activitys.UnfilledOrdersActivity;
import com.mirovio.xdt.api2.OrderApi;
import com.mirovio.xdt.config.LogisticsCompanyDao;
import com.mirovio.xdt.server.XdtServer;
import com.mirovio.xdt.server.XdtState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order lists, shipping with a courier or face to face, tracking, the push notification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough to show the four orders of a new seller at once
public class HandleOrdersTest {

    private XdtServer server;
    private Application app;
    private String uid;

    @Before
    public void setUp() {
        server = Backend.server();
        app = RuntimeEnvironment.getApplication();
        // A new seller each test. Two of its seed orders are in the unshipped tab, as the
        // face-to-face test's counts show.
        uid = Backend.logInNewUser("测试卖家");
    }

    /** The row of an order list showing this product, or null. */
    private static View row(RecyclerView list, String goods) {
        // Searches only the rows laid out now. The tall screen from @Config lets all four orders
        // fit.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (goods.equals(((TextView) row.findViewById(R.id.goods_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** The order list of the CommStatusActivity tab showing this status, once it is shown. */
    private static RecyclerView tab(CommStatusActivity screen, int status) {
        // Each tab fragment carries its status argument. Null entries and fragments with no view
        // yet are skipped, so the method returns null until that tab is shown.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getArguments().getInt("status") == status && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.comm_list);
            }
        }
        return null;
    }

    private String unshippedOrder() {
        // The first order of this seller still at status 0, in the map's iteration order, or null
        // if none is left.
        for (XdtState.Order o : server.orders().values()) {
            if (o.uid.equals(uid) && o.status == 0) {
                return o.order_id;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** My orders ("我的订单") with the logistics companies stored, as the drawer opens it. */
    private MineOrderActivity openMyOrders(String goods) {
        // setup() runs create, start and resume. The waits then make sure the product is listed
        // and the couriers are saved locally, since later steps look couriers up by name.
        MineOrderActivity orders = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.mine_order_rv);
        Backend.await("orders listed", () -> row(list, goods) != null);
        Backend.await("couriers stored", () -> LogisticsCompanyDao.getTypeByName("顺丰速运") != null);
        return orders;
    }

    /** The 未发货 tab of the order screen the main screen's 订单 tile opens, listing this product. */
    private CommStatusActivity openUnshipped(String goods) {
        CommStatusActivity screen = Robolectric.buildActivity(CommStatusActivity.class,
                new Intent(app, CommStatusActivity.class).putExtra("classTag", 0)).setup().get();
        // tab() is called inside the predicate because the fragment's view appears later than the
        // activity.
        Backend.await("未发货 listed", () -> tab(screen, 0) != null && row(tab(screen, 0), goods) != null);
        return screen;
    }

    private static void clickDialogButton(int which) {
        // Idling the looper first lets the confirm dialog show, so its buttons exist.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
    }

    @Test
    public void shippingWithCourierAndNumberMovesOrderToShipped() {
        CommStatusActivity screen = openUnshipped("碎花雪纺连衣裙");
        // a fresh install: the order screen fetches the couriers
        Backend.await("couriers stored", () -> LogisticsCompanyDao.getTypeByName("顺丰速运") != null);
        RecyclerView list = tab(screen, 0);
        row(list, "碎花雪纺连衣裙").performClick();
        // The row starts the unfilled-order screen. Its orderId extra is used both to build that
        // screen and to read the server.
        Intent open = Backend.nextStarted(screen, UnfilledOrdersActivity.class);
        String orderId = open.getStringExtra("orderId");
        UnfilledOrdersActivity unfilled = Robolectric.buildActivity(UnfilledOrdersActivity.class, open).setup().get();
        Backend.await("order shown", () -> orderId.equals(text(unfilled, R.id.unOrderId)));

        unfilled.findViewById(R.id.rl_unfilled_logistics).performClick();
        // Tapping the courier row starts the chooser; its result comes back through receiveResult
        // below.
        Intent choose = shadowOf(unfilled).getNextStartedActivity();
        LogisticsChooseActivity chooser = Robolectric.buildActivity(LogisticsChooseActivity.class, choose).setup().get();
        ListView companies = (ListView) chooser.findViewById(R.id.country_lvcountry);
        // Picking a courier finishes the chooser. Its result code and intent are then handed to
        // the order screen, which shows the chosen name.
        shadowOf(companies).clickFirstItemContainingText("顺丰速运");
        assertTrue(chooser.isFinishing());
        shadowOf(unfilled).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("顺丰速运", text(unfilled, R.id.tv_unfilled_logistics));
        ((EditText) unfilled.findViewById(R.id.ed_unfilled_order_id)).setText("SF5550001112223");
        unfilled.findViewById(R.id.btn_unfilled_sure).performClick();
        // The positive button ships with the chosen courier and the typed number.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        Backend.await("shipped on the server", () -> server.orders().get(orderId).status == 1);
        XdtState.Order order = server.orders().get(orderId);
        // The server keeps the courier's code, SFEXPRESS, rather than the shown name, alongside
        // the typed number.
        assertEquals("SFEXPRESS", order.logistics.get(0).logistics_name);
        assertEquals("SF5550001112223", order.logistics.get(0).logistics_code);
        Backend.await("screen closed", unfilled::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(unfilled).getResultCode());
        // RESULT_OK delivered back to the list screen makes its unshipped tab reload, so one of
        // the two orders is left.
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void shippingWithNeitherFieldGoesFaceToFace() {
        CommStatusActivity screen = openUnshipped("补水保湿面膜10片装");
        RecyclerView list = tab(screen, 0);
        // The shirt is already shipped, so it is not in the unshipped tab.
        assertNull(row(list, "商务纯棉白衬衫"));
        row(list, "补水保湿面膜10片装").performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        String orderId = open.getStringExtra("orderId");
        UnfilledOrdersActivity unfilled = Robolectric.buildActivity(UnfilledOrdersActivity.class, open).setup().get();
        Backend.await("order shown", () -> orderId.equals(text(unfilled, R.id.unOrderId)));

        // With neither courier nor number filled in, the dialog's negative button is the
        // face-to-face path, and the order ships with no logistics entry.
        unfilled.findViewById(R.id.btn_unfilled_sure).performClick();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE); // 当面交易,确认发货

        Backend.await("shipped on the server", () -> server.orders().get(orderId).status == 1);
        assertTrue(server.orders().get(orderId).logistics.isEmpty());
        Backend.await("screen closed", unfilled::isFinishing);
        // The list still shows both unshipped orders until the result arrives; only then does it
        // drop to one.
        assertEquals(2, list.getAdapter().getItemCount());
        shadowOf(screen).receiveResult(open, shadowOf(unfilled).getResultCode(), null);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void detailShowsTheTrackingEvents() {
        // The shirt is a shipped seed order with a tracking number and tracking events.
        MineOrderActivity orders = openMyOrders("商务纯棉白衬衫");
        row((RecyclerView) orders.findViewById(R.id.mine_order_rv), "商务纯棉白衬衫").performClick();
        Intent open = Backend.nextStarted(orders, OrderDetailActivity.class);

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        ListView events = (ListView) detail.findViewById(R.id.lv_logistics);
        Backend.await("tracking shown", () -> events.getChildCount() > 0);
        assertEquals("顺丰速运", text(detail, R.id.logistics_name));
        assertEquals("SF1023456789012", text(detail, R.id.logistics_code));
        // Four events come from the tracking query, and the first row shows the delivery step.
        assertEquals(4, events.getAdapter().getCount());
        assertEquals("【北京朝阳望京营业点】派件员正在派件",
                ((TextView) events.getChildAt(0).findViewById(R.id.logistics_location)).getText().toString());
    }

    @Test
    public void detailOfAFaceToFaceOrderShowsNoCourier() {
        // Shipping through the API with status "1" and no courier gives the state the face-to-face
        // button leaves.
        String orderId = unshippedOrder();
        Backend.call(cb -> OrderApi.editOrderStatus(app, orderId, "1", cb));

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("orderId", orderId)).setup().get();
        Backend.await("order shown", () -> orderId.equals(text(detail, R.id.order_code)));
        assertEquals("已发货", text(detail, R.id.goods_state));
        assertEquals("无 (当面交易)", text(detail, R.id.logistics_name));
        // The loading dialog closes after the tracking query even with nothing to track, and the
        // event list stays empty.
        Backend.await("loading dismissed after the tracking query", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((ListView) detail.findViewById(R.id.lv_logistics)).getAdapter().getCount());
    }

    @Test
    public void openedPushNotificationOpensMyOrders() {
        // The JPush opened-notification broadcast aimed at this package, whose extra JSON names
        // the order type.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"order\"}");
        app.sendBroadcast(push);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MineOrderActivity.class.getName(), started.getComponent().getClassName());
        // The receiver starts the screen from a non-activity context, which Android requires to
        // carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        MineOrderActivity orders = Robolectric.buildActivity(MineOrderActivity.class, started).setup().get();
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.mine_order_rv);
        // All four of the seller's orders are listed here, shipped and unshipped alike.
        Backend.await("all four orders", () -> list.getChildCount() == 4);
        assertTrue(row(list, "手工牛肉干500g") != null);
    }

    @Test
    public void scannedNumberFillsTheTrackingFieldOnceCameraIsGranted() {
        String orderId = unshippedOrder();
        UnfilledOrdersActivity unfilled = Robolectric.buildActivity(UnfilledOrdersActivity.class,
                new Intent(app, UnfilledOrdersActivity.class).putExtra("orderId", orderId)).setup().get();

        unfilled.findViewById(R.id.img_unfilled_scan).performClick();
        // Tapping scan asks PermissionsActivity first, and a denied result starts nothing.
        Intent ask = Backend.nextStarted(unfilled, PermissionsActivity.class);
        shadowOf(unfilled).receiveResult(ask, PermissionsActivity.PERMISSIONS_DENIED, null);
        assertNull(shadowOf(unfilled).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        // A second tap asks again; this time the granted result opens the scanner.
        unfilled.findViewById(R.id.img_unfilled_scan).performClick();
        ask = shadowOf(unfilled).getNextStartedActivity();
        shadowOf(unfilled).receiveResult(ask, PermissionsActivity.PERMISSIONS_GRANTED, null);

        Intent scan = Backend.nextStarted(unfilled, ScanCodeActivity.class);
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class, scan).setup().get();
        ((EditText) scanner.findViewById(R.id.scan_code_input)).setText("YT9990001112223");
        scanner.findViewById(R.id.scan_code_ok).performClick();
        // The scanner's result code and intent are passed back and fill the tracking field with
        // the typed number.
        shadowOf(unfilled).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("YT9990001112223", text(unfilled, R.id.ed_unfilled_order_id));
    }

    @Test
    public void couriersAreSortedByPinyinAndFilteredBySearch() {
        openMyOrders("碎花雪纺连衣裙");
        LogisticsChooseActivity chooser = Robolectric.buildActivity(LogisticsChooseActivity.class).setup().get();
        ListView companies = (ListView) chooser.findViewById(R.id.country_lvcountry);
        // Eight couriers are stored. Sorting by pinyin puts 百世快递 (bai) first and 中国邮政EMS (zhong)
        // last.
        assertEquals(8, companies.getAdapter().getCount());
        assertEquals("百世快递", name(companies, 0));
        assertEquals("中国邮政EMS", name(companies, 7));

        ((EditText) chooser.findViewById(R.id.filter_edit)).setText("yuan");
        // The pinyin search "yuan" keeps only 圆通速递.
        assertEquals(1, companies.getAdapter().getCount());
        assertEquals("圆通速递", name(companies, 0));
    }

    private static String name(ListView list, int position) {
        // The adapter's items are SortModel objects, whose name is the company shown in the row.
        return ((com.mirovio.xdt.modle.SortModel) list.getAdapter().getItem(position)).getName();
    }
}
