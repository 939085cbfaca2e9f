/*
 * Drives the seller's money screens under Robolectric against the server that Backend.server()
 * returns. Each test logs in a fresh seller and reaches the account, withdrawal form, statement or
 * record screens, either by clicking or by opening their intents. It then checks both the shown
 * text and the withdrawals the server stored. setUp must run the splash step before any account
 * screen opens, and tearDown closes the screens so the shared tab fragments start over.
 * readyToWithdraw and withdraw put the server into the states that the gates and balances need;
 * row and mine find one screen row or this seller's server records.
 */
package com.mirovio.xdt.money;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.AccountManageActivity;
import com.mirovio.xdt.activitys.DepositManageActivity;
import com.mirovio.xdt.activitys.DepositProgressActivity;
import com.mirovio.xdt.activitys.MainActivity;
import com.mirovio.xdt.activitys.PaymentDetailActivity;
import com.mirovio.xdt.activitys.PaymentFormsActivity;
import com.mirovio.xdt.activitys.PaymentHelpActivity;
import com.mirovio.xdt.activitys.RecordActivity;
import com.mirovio.xdt.activitys.UnfilledOrdersActivity;
import com.mirovio.xdt.api2.ApiClient;
import com.mirovio.xdt.api2.IncomeApi;
import com.mirovio.xdt.api2.UserApi;
import com.mirovio.xdt.fragments.AlipayFragment;
import com.mirovio.xdt.fragments.IncomeFragment;
import com.mirovio.xdt.fragments.WechatFragment;
import com.mirovio.xdt.fragments.WithdrawFragment;
import com.mirovio.xdt.server.XdtServer;
import com.mirovio.xdt.server.XdtState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Balance, withdrawal to WeChat or Alipay, statement, records and progress. A new seller each test:
 * the seed's orders give it 539.00 in all, 257.00 frozen (not shipped) and 282.00 withdrawable.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * Every test reads and changes this server. It may hold other sellers' withdrawals, which is
     * why mine() filters by uid.
     */
    private XdtServer server;
    private Context app;
    /**
     * The seller id of this test: the key mine() filters on and the suffix of openId.
     */
    private String uid;
    private String phone;
    /**
     * Derived from uid so that each seller's WeChat id differs. A WeChat withdrawal is recorded
     * with it as its account.
     */
    private String openId;

    @Before
    public void setUp() {
        server = Backend.server();
        app = RuntimeEnvironment.getApplication();
        uid = Backend.logInNewUser("测试卖家");
        // The phone reaches the server only later, through readyToWithdraw. Until then the seller
        // has none, which the gate test relies on.
        phone = Backend.newPhone();
        openId = "wx-openid-" + uid;
        // the withdrawal limit the account screen checks is the one the start cached
        Backend.runSplash();
    }

    @After
    public void tearDown() {
        // the tab fragments are shared instances: free them for the next screen
        Backend.closeScreens();
    }

    /** The user follows the official account (WeChat's side) and has bound a phone. */
    private void readyToWithdraw() {
        // The official account is checked before the phone.
        // theGatesComeInTheirOrderOfficialAccountThenPhone sets only this first half to reach the
        // phone prompt.
        server.setOfficialAccount(uid, openId, "店铺服务号");
        Backend.bindPhone(uid, phone);
    }

    /** A withdrawal to the WeChat wallet as the form asks for it, with the code the server sent. */
    private void withdraw(String sum) {
        // The code is read back only after sendMessage, since the server records it on that
        // request. Type "1" with openId matches what the WeChat tab submits, as the first test's
        // record (type 1, account openId) shows.
        Backend.call(cb -> UserApi.sendMessage(app, phone, cb));
        String code = server.lastSmsCode(phone);
        Backend.call(cb -> IncomeApi.applyWithdraw(app, "1", code, openId, "", sum, cb));
    }

    private static String text(View root, int id) {
        // A missing id gives a NullPointerException and a non-text view a ClassCastException, so
        // callers pass only ids of text views.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /** The row of a list whose text view nameId shows name, or null. */
    private static View row(View root, int listId, int nameId, String name) {
        // A null root lets await predicates call this before the fragment has inflated its view;
        // the predicate then just reports "not found".
        if (root == null) {
            return null;
        }
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        // Only attached children are searched, so a row scrolled out of the RecyclerView is not
        // found. The first matching row wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), nameId))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private AccountManageActivity openAccount() {
        AccountManageActivity account = Backend.open(AccountManageActivity.class, null).get();
        // Waits on accumulateText becoming non-empty, so callers read the loaded numbers and not a
        // blank field.
        Backend.await("balance shown", () -> text(account.getWindow().getDecorView(), R.id.accumulateText).length() > 0);
        return account;
    }

    /** Account screen → 提现 → the gates pass → the withdrawal form, its WeChat tab shown. */
    private DepositManageActivity openWithdrawForm(AccountManageActivity account) {
        // The click reaches the form only when both gates hold. nextStarted takes the intent the
        // click started, and Backend.open opens it.
        account.findViewById(R.id.btnAccountWithdraw).performClick();
        DepositManageActivity deposit = Backend.open(DepositManageActivity.class, Backend.nextStarted(account, DepositManageActivity.class)).get();
        // The fragment instance is shared, so its view is non-null only once this screen has
        // created it.
        Backend.await("WeChat form shown", () -> WechatFragment.getInstance().getView() != null);
        return deposit;
    }

    @Test
    public void aWechatWithdrawalLowersTheBalanceAndShowsInTheRecordsWithItsProgress() {
        readyToWithdraw();
        MainActivity main = Backend.open(MainActivity.class, null).get();
        main.findViewById(R.id.main_account_manage_re).performClick();
        AccountManageActivity account = Backend.open(AccountManageActivity.class, Backend.nextStarted(main, AccountManageActivity.class)).get();
        // Before any withdrawal, tvGeneralAssets is 257.0 frozen plus 282.0 withdrawable, which is
        // 539.0 and equal to the total income in accumulateText.
        Backend.await("balance shown", () -> "539.0".equals(text(account.getWindow().getDecorView(), R.id.tvGeneralAssets)));
        assertEquals("539.0", text(account.getWindow().getDecorView(), R.id.accumulateText));
        // The menu's action_account item opens the payment help screen. nextStarted only takes
        // that intent, leaving account in front for the withdraw button.
        shadowOf(account).clickMenuItem(R.id.action_account);
        Backend.nextStarted(account, PaymentHelpActivity.class);

        DepositManageActivity deposit = openWithdrawForm(account);
        View form = WechatFragment.getInstance().getView();
        // The form shows only the withdrawable part: 539.0 minus the 257.0 frozen.
        assertEquals("282.0", text(form, R.id.deposit_usable_sum));
        type(form, R.id.deposit_sum, "100");
        // The sum is typed before the code is asked for, because the form checks the amount before
        // sending (see anAmountOverTheBalanceIsRefusedBeforeAnyCodeIsSent).
        form.findViewById(R.id.deposit_send_auth_code).performClick();
        Backend.await("code sent to the bound phone", () -> server.lastSmsCode(phone) != null);
        type(form, R.id.deposit_auth_code, server.lastSmsCode(phone));
        form.findViewById(R.id.deposit_applay).performClick();

        // Applying starts the statement screen and finishes the form.
        Backend.nextStarted(deposit, PaymentFormsActivity.class);
        assertTrue(deposit.isFinishing());
        assertEquals(1, mine().size());
        XdtState.Withdrawal w = mine().get(0);
        // The typed "100" is stored with two decimals. withdraw_type 1 is the WeChat wallet, and
        // its account is the seller's openId.
        assertEquals("100.00", w.sum.toPlainString());
        assertEquals(1, w.withdraw_type);
        assertEquals(openId, w.account);
        // frozen 257.00 + withdrawable 182.00; the total income stays
        AccountManageActivity again = openAccount();
        // The new screen loads again: 282.0 - 100.0 = 182.0 withdrawable, so the assets drop by
        // exactly the sum.
        assertEquals("439.0", text(again.getWindow().getDecorView(), R.id.tvGeneralAssets));
        assertEquals("539.0", text(again.getWindow().getDecorView(), R.id.accumulateText));

        // the withdrawal records (classTag 1), then the progress of the row
        Intent records = new Intent(app, RecordActivity.class).putExtra("classTag", 1);
        Backend.open(RecordActivity.class, records);
        // The record row shows the sum with a plus sign and one decimal, "+100.0元", unlike the
        // server's "100.00".
        Backend.await("withdrawal listed", () -> row(WithdrawFragment.getInstance().getView(), R.id.rv_withdraw, R.id.record_num, "+100.0元") != null);
        row(WithdrawFragment.getInstance().getView(), R.id.rv_withdraw, R.id.record_num, "+100.0元").performClick();
        Intent progressIntent = Backend.nextStarted(WithdrawFragment.getInstance().getActivity(), DepositProgressActivity.class);
        // The row passes the server's withdraw_id, and the progress screen loads that withdrawal
        // by it.
        assertEquals(w.withdraw_id, progressIntent.getStringExtra("withdraw_id"));
        ActivityController<DepositProgressActivity> progress = Backend.open(DepositProgressActivity.class, progressIntent);
        Backend.await("submitted", () -> "提现申请已提交".equals(text(progress.get().getWindow().getDecorView(), R.id.progress_status)));
        assertEquals("提现到微信账户", text(progress.get().getWindow().getDecorView(), R.id.progress_account));

        // Status 2 on the server shows as 提现成功. The test relies on the screen asking for the
        // status again when it resumes, rather than keeping the first answer.
        server.setWithdrawStatus(w.withdraw_id, 2);
        progress.pause().resume();
        Backend.await("paid", () -> "提现成功".equals(text(progress.get().getWindow().getDecorView(), R.id.progress_status)));
    }

    /**
     * Walks every server withdrawal and keeps this seller's, in the map's iteration order. Tests
     * that read get(0) make exactly one withdrawal first.
     */
    private List<XdtState.Withdrawal> mine() {
        List<XdtState.Withdrawal> list = new ArrayList<>();
        for (XdtState.Withdrawal w : server.withdrawals().values()) {
            if (w.uid.equals(uid)) {
                list.add(w);
            }
        }
        return list;
    }

    @Test
    public void anAlipayWithdrawalIsRecordedWithTheTypedAccount() {
        readyToWithdraw();
        DepositManageActivity deposit = openWithdrawForm(openAccount());
        ((ViewPager) deposit.findViewById(R.id.vp)).setCurrentItem(1);
        // Page 1 of the pager is the Alipay tab. Its shared fragment has a view only after the
        // pager creates it.
        Backend.await("Alipay form shown", () -> AlipayFragment.getInstance().getView() != null);
        View form = AlipayFragment.getInstance().getView();
        // Unlike the WeChat tab, the Alipay tab submits the account and owner typed here, so both
        // fields must be editable.
        assertTrue(form.findViewById(R.id.deposit_account_code).isEnabled());
        assertTrue(form.findViewById(R.id.deposit_account_owner).isEnabled());
        type(form, R.id.deposit_account_code, "seller@example.com");
        type(form, R.id.deposit_account_owner, "王小明");
        type(form, R.id.deposit_sum, "20");
        form.findViewById(R.id.deposit_send_auth_code).performClick();
        Backend.await("code sent", () -> server.lastSmsCode(phone) != null);
        type(form, R.id.deposit_auth_code, server.lastSmsCode(phone));
        form.findViewById(R.id.deposit_applay).performClick();

        Backend.nextStarted(deposit, PaymentFormsActivity.class);
        XdtState.Withdrawal w = mine().get(0);
        // Type 2 is Alipay. The typed account and owner are stored as given, and "20" is stored as
        // 20.00.
        assertEquals(2, w.withdraw_type);
        assertEquals("seller@example.com", w.account);
        assertEquals("王小明", w.account_name);
        assertEquals("20.00", w.sum.toPlainString());
    }

    @Test
    public void anAmountOverTheBalanceIsRefusedBeforeAnyCodeIsSent() {
        readyToWithdraw();
        openWithdrawForm(openAccount());
        View form = WechatFragment.getInstance().getView();

        // 282.5 is 0.5 over the 282.0 withdrawable. As soon as the text changes, the usable field
        // turns into 金额不足 and apply is disabled.
        type(form, R.id.deposit_sum, "282.5");
        assertEquals("金额不足", text(form, R.id.deposit_usable_sum));
        assertFalse(form.findViewById(R.id.deposit_applay).isEnabled());
        // The send button still takes the click but only shows a toast. settle gives any request
        // time to reach the server, and none arrives: no code and no withdrawal.
        form.findViewById(R.id.deposit_send_auth_code).performClick();
        assertEquals("金额不足不能提现", Backend.lastToast());
        Backend.settle(300);
        assertNull(server.lastSmsCode(phone));
        assertTrue(mine().isEmpty());
    }

    @Test
    public void aLoneDotIsNoAmountOnEitherTab() {
        readyToWithdraw();
        DepositManageActivity deposit = openWithdrawForm(openAccount());
        View wechat = WechatFragment.getInstance().getView();
        // A lone dot counts as no amount, so the WeChat tab keeps its usable sum instead of
        // reporting it as over the balance.
        type(wechat, R.id.deposit_sum, ".");
        assertEquals("282.0", text(wechat, R.id.deposit_usable_sum));
        wechat.findViewById(R.id.deposit_send_auth_code).performClick();
        assertEquals("请输入提现金额", Backend.lastToast());

        ((ViewPager) deposit.findViewById(R.id.vp)).setCurrentItem(1);
        Backend.await("Alipay form shown", () -> AlipayFragment.getInstance().getView() != null);
        View alipay = AlipayFragment.getInstance().getView();
        type(alipay, R.id.deposit_sum, ".");
        // On the Alipay tab the dot leaves apply enabled, yet the send click is refused with the
        // same toast, and no code reaches the server from either tab.
        assertTrue(alipay.findViewById(R.id.deposit_applay).isEnabled());
        alipay.findViewById(R.id.deposit_send_auth_code).performClick();
        assertEquals("请输入提现金额", Backend.lastToast());
        Backend.settle(300);
        assertNull(server.lastSmsCode(phone));
    }

    @Test
    public void aBalanceUnderTheLimitIsRefused() {
        readyToWithdraw();
        // 282 - 275 leaves 7.00 withdrawable, under the limit of 10 that the start cached.
        withdraw("275");
        AccountManageActivity account = openAccount();
        // frozen 257.00 + 7.00 left, under the limit of 10
        assertEquals("264.0", text(account.getWindow().getDecorView(), R.id.tvGeneralAssets));

        account.findViewById(R.id.btnAccountWithdraw).performClick();
        Backend.await("refused", () -> "可提现金额满10元才能提现".equals(Backend.lastToast()));
        // The refusal is only a toast; getNextStartedActivity returns null because nothing was
        // started.
        assertNull(shadowOf(account).getNextStartedActivity());
    }

    @Test
    public void theGatesComeInTheirOrderOfficialAccountThenPhone() {
        // There is no readyToWithdraw here, so the seller has neither the official account nor a
        // phone. The first click stops at the follow hint, the dialog holding openWechat.
        AccountManageActivity account = openAccount();
        account.findViewById(R.id.btnAccountWithdraw).performClick();
        Backend.await("follow hint shown", () -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.openWechat));

        // With only the first gate passed, the second click reaches the phone check and its alert.
        // Neither click starts a screen.
        server.setOfficialAccount(uid, openId, "店铺服务号");
        account.findViewById(R.id.btnAccountWithdraw).performClick();
        Backend.await("bind prompt shown", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog bind = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提现前请先绑定手机号码", shadowOf(bind).getMessage().toString());
        assertNull(shadowOf(account).getNextStartedActivity());
    }

    @Test
    public void aStatementPageThatFailedToLoadIsAskedForAgain() {
        readyToWithdraw();
        // Twenty withdrawals of 1 plus the seed's entries give more than one page of 20 rows, so
        // page 2 is not empty.
        for (int i = 0; i < 20; i++) {
            withdraw("1");
        }
        // Page 2 is asked of the API directly, to know how many rows the screen must add later.
        int onPageTwo = Backend.call(cb -> IncomeApi.getProfitLossDetail(app, uid, 2, cb)).getAsJsonArray("data").size();
        assertTrue(onPageTwo > 0);
        AccountManageActivity account = openAccount();
        account.findViewById(R.id.rlPaymentDetails).performClick();
        PaymentFormsActivity forms = Backend.open(PaymentFormsActivity.class, Backend.nextStarted(account, PaymentFormsActivity.class)).get();
        RecyclerView list = (RecyclerView) forms.findViewById(R.id.paymentDetailsRecycler);
        Backend.await("the first page", () -> list.getAdapter().getItemCount() == 20);

        // the network fails while the next page loads, then the list is pulled up again
        String baseUrl = ReflectionHelpers.getStaticField(ApiClient.class, "baseUrl");
        // Pointing ApiClient at port 1 of the loopback address makes the next page's request fail.
        // The finally restores the URL so the retry below, and later tests, reach the server
        // again.
        ReflectionHelpers.setStaticField(ApiClient.class, "baseUrl", "http://127.0.0.1:1");
        try {
            pullUpAtTheEnd(list);
            Backend.settle(1000);
        } finally {
            ReflectionHelpers.setStaticField(ApiClient.class, "baseUrl", baseUrl);
        }
        // The failed page added nothing, and the list stayed at 20.
        assertEquals(20, list.getAdapter().getItemCount());
        pullUpAtTheEnd(list);
        // The second pull must ask for page 2 again and not skip to page 3, so the count grows by
        // exactly onPageTwo.
        Backend.await("the second page", () -> list.getAdapter().getItemCount() == 20 + onPageTwo);
    }

    /** The finger drags the list up from its end, as far as the screen allows. */
    private static void pullUpAtTheEnd(RecyclerView list) {
        // Scrolling to the last item first puts the list at its end, where pulling up loads the
        // next page. settle lets the scroll finish.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Backend.settle(100);
        // The events go to the parent layout rather than the list, so the layout that wraps the
        // list sees the whole drag.
        View layout = (View) list.getParent();
        float x = layout.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down at the bottom edge (height - 1), a move to the middle, a move to y = 1, and up
        // there: a drag over nearly the full height, 50 ms per step.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, layout.getHeight() - 1, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, layout.getHeight() / 2f, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 1, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void theStatementListsTheOrderIncomeAndTheWithdrawal() {
        readyToWithdraw();
        withdraw("50");
        AccountManageActivity account = openAccount();
        account.findViewById(R.id.rlPaymentDetails).performClick();
        PaymentFormsActivity forms = Backend.open(PaymentFormsActivity.class, Backend.nextStarted(account, PaymentFormsActivity.class)).get();
        View root = forms.getWindow().getDecorView();

        // The withdrawal row is read from the server's state: -50.00 and 审批中 while pending, next
        // to the seed order's +139.00, which is 未发货.
        Backend.await("withdrawal listed", () -> row(root, R.id.paymentDetailsRecycler, R.id.paymentName, "提现到微信") != null);
        View withdrawal = row(root, R.id.paymentDetailsRecycler, R.id.paymentName, "提现到微信");
        assertEquals("-50.00", text(withdrawal, R.id.paymentSum));
        assertEquals("(审批中)", text(withdrawal, R.id.paymentStatus));
        View order = row(root, R.id.paymentDetailsRecycler, R.id.paymentName, "碎花雪纺连衣裙 订单收入");
        assertEquals("+139.00", text(order, R.id.paymentSum));
        assertEquals("(未发货)", text(order, R.id.paymentStatus));

        withdrawal.performClick();
        PaymentDetailActivity detail = Backend.open(PaymentDetailActivity.class, Backend.nextStarted(forms, PaymentDetailActivity.class)).get();
        // The detail shows the net amount without the minus sign that the list row carries.
        assertEquals("50.00", text(detail.getWindow().getDecorView(), R.id.netAmount));
        assertEquals("审批中", text(detail.getWindow().getDecorView(), R.id.tradingType));
        assertEquals("提现到微信", text(detail.getWindow().getDecorView(), R.id.tradingRemark));

        // The seed's system red packet row opens a detail marked 已到账, unlike the pending
        // withdrawal.
        row(root, R.id.paymentDetailsRecycler, R.id.paymentName, "系统红包赠送").performClick();
        PaymentDetailActivity packet = Backend.open(PaymentDetailActivity.class, Backend.nextStarted(forms, PaymentDetailActivity.class)).get();
        assertEquals("已到账", text(packet.getWindow().getDecorView(), R.id.tradingType));
    }

    @Test
    public void noWithdrawalsYetShowsTheEmptyNote() {
        // classTag 1 opens the withdrawals tab. A new seller has no withdrawal, so only the empty
        // note shows.
        Backend.open(RecordActivity.class, new Intent(app, RecordActivity.class).putExtra("classTag", 1));
        Backend.await("empty note shown", () -> WithdrawFragment.getInstance().getView() != null
                && WithdrawFragment.getInstance().getView().findViewById(R.id.noDataLL).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anIncomeRecordOpensItsOrder() {
        // classTag 0 is the income tab, which lists the seed orders by product.
        Backend.open(RecordActivity.class, new Intent(app, RecordActivity.class).putExtra("classTag", 0));
        Backend.await("income listed", () -> row(IncomeFragment.getInstance().getView(), R.id.rv_income, R.id.record_name, "碎花雪纺连衣裙") != null);
        View income = row(IncomeFragment.getInstance().getView(), R.id.rv_income, R.id.record_name, "碎花雪纺连衣裙");
        assertEquals("+139.00元", text(income, R.id.record_num));

        income.performClick();
        Intent order = Backend.nextStarted(IncomeFragment.getInstance().getActivity(), UnfilledOrdersActivity.class);
        // The orderId the row starts the screen with is this seller's server order for that
        // product.
        XdtState.Order o = server.orders().get(order.getStringExtra("orderId"));
        assertEquals(uid, o.uid);
        assertEquals("碎花雪纺连衣裙", o.comm.get(0).comm_name);
    }
}
