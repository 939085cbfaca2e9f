/*
 * Opens the main screen for a freshly logged-in user and checks it against the test server: the
 * home figures, the activity popup, feedback and log out. Expected figures come from two places:
 * the order count is counted from the server's orders for this uid, while shipments and income
 * come from the server's own app_index answer, fetched over plain HTTP. `shownOver` picks out the
 * dialog that belongs to a given screen among every dialog shown so far, and `openFeedback`
 * reaches the feedback form through the main screen's feedback row.
 */
package com.mirovio.xdt.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.ActiveDetailActivity;
import com.mirovio.xdt.activitys.FaceBackActivity;
import com.mirovio.xdt.activitys.LoginActivity;
import com.mirovio.xdt.activitys.MainActivity;
import com.mirovio.xdt.server.XdtServer;
import com.mirovio.xdt.server.XdtState;
import com.mirovio.xdt.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Home figures, feedback and log out for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private XdtServer server;
    private Context app;
    private String uid;

    @Before
    public void setUp() {
        server = Backend.server();
        app = RuntimeEnvironment.getApplication();
        // The nickname given here is the one later expected in the main screen's nick-name view.
        uid = Backend.logInNewUser("主页用户");
    }


    /**
     * Reads a TextView's text from the main screen by view id.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** What the server answers to app/app_index for this user, asked over plain HTTP. */
    private JsonObject serverIndex() throws Exception {
        // setDoOutput(true) makes HttpURLConnection send a POST, carrying uid=<uid> as its body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/v1/app/app_index").openConnection();
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        out.write(("uid=" + uid).getBytes("UTF-8"));
        out.close();
        InputStream in = c.getInputStream();
        // The "\\A" delimiter makes Scanner return the whole body as a single token.
        String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        // Unwraps the "data" object, which holds the delivered_order and total_income fields.
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void theMainScreenShowsTheServersFiguresForTheUser() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The order-count text is empty until the server's answer arrives, so an empty text means
        // the figures are not loaded yet.
        Backend.await("figures shown", () -> !text(main, R.id.main_all_order_tv).isEmpty());

        // Counts every server order whose uid is this user's; for a fresh user this may well be 0,
        // and the screen must then show "0".
        int orders = 0;
        for (XdtState.Order o : server.orders().values()) {
            if (o.uid.equals(uid)) {
                orders++;
            }
        }
        JsonObject index = serverIndex();
        assertEquals(String.valueOf(orders), text(main, R.id.main_all_order_tv));
        assertEquals(index.get("delivered_order").getAsString(), text(main, R.id.main_all_shipments_tv));
        assertEquals(index.get("total_income").getAsString(), text(main, R.id.main_all_income_tv));
        assertEquals("主页用户", text(main, R.id.main_user_nick_name));
    }

    /** The dialog shown over this screen (a picture load of an earlier test's screen may still show its own). */
    private static Dialog shownOver(Activity screen) {
        // Dialogs are kept across screens, so each one's context chain is unwrapped until it
        // reaches this screen or something that is not a ContextWrapper. The first dialog still
        // showing whose chain contains this screen is returned, or null if there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c != screen && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c == screen && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void theActivityPopupOpensTheActivityPage() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // app/app_activity answers the seed's activity; the popup shows once its picture is loaded
        Backend.await("activity popup shown", () -> shownOver(main) != null);
        // Tapping the popup's picture is what starts the activity page.
        Backend.click(shownOver(main).findViewById(R.id.active_img));
        Intent intent = Backend.nextStarted(main, ActiveDetailActivity.class);

        ActiveDetailActivity page = Robolectric.buildActivity(ActiveDetailActivity.class, intent).setup().get();
        // The activity page loads baseUrl + "/h5/activity/1" in its WebView.
        assertEquals(server.baseUrl() + "/h5/activity/1", shadowOf((WebView) page.findViewById(R.id.active_wv)).getLastLoadedUrl());
    }

    private FaceBackActivity openFeedback() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.click(main.findViewById(R.id.main_face_back_re));
        // The started FaceBackActivity is only recorded, so it is built from that recorded intent.
        return Robolectric.buildActivity(FaceBackActivity.class, Backend.nextStarted(main, FaceBackActivity.class)).setup().get();
    }

    @Test
    public void feedbackReachesTheServer() {
        final FaceBackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.contactWay)).setText("13900001111");
        ((EditText) feedback.findViewById(R.id.faceBackContent)).setText("模板再多一些就好了");
        Backend.click(feedback.findViewById(R.id.btnFaceBackSend));
        // The feedback screen finishes only after sending, so its finishing marks that the request
        // has gone through.
        Backend.await("feedback sent", feedback::isFinishing);

        // The newest feedback is the last entry in the server's list.
        XdtState.Feedback last = server.feedback().get(server.feedback().size() - 1);
        assertEquals(uid, last.uid);
        assertEquals("13900001111", last.contact);
        assertEquals("模板再多一些就好了", last.opinion);
        assertEquals("发送成功", Backend.lastToast());
    }

    @Test
    public void anEmptyFeedbackIsRefused() {
        FaceBackActivity feedback = openFeedback();
        // The count is taken before sending, so the test can show that nothing was added.
        int before = server.feedback().size();
        ((EditText) feedback.findViewById(R.id.contactWay)).setText("13900001111");
        ((EditText) feedback.findViewById(R.id.faceBackContent)).setText("   ");
        Backend.click(feedback.findViewById(R.id.btnFaceBackSend));
        // Gives any request time to arrive before checking that the server's list did not grow.
        Backend.settle(300);
        assertEquals("请输入内容", Backend.lastToast());
        assertEquals(before, server.feedback().size());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void logOutClearsTheUidAndOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.click(main.findViewById(R.id.main_exit_btn));
        // The uid is cleared by the click itself, without waiting on the server.
        assertEquals("", PrefsUtils.getValue(app, "uid", ""));
        Backend.nextStarted(main, LoginActivity.class);
        // launch mode 1: the login screen returns to the caller instead of opening main again
        assertEquals(1, (int) ReflectionHelpers.<Integer>getStaticField(LoginActivity.class, "jumpFlag"));
    }
}
