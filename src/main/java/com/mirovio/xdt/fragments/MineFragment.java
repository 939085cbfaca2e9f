/*
 * Shows the user's profile screen: a pull-to-zoom header with avatar, nickname and income and
 * withdrawal totals, above rows for orders, goods, account and settings. onCreateView binds the
 * root view, then initViews builds the header, zoom and content views. onResume and network
 * changes call refreshUser, which rereads the uid from preferences and either requests user info
 * or resets the header. A single onClick routes every row by view id, sending most taps through
 * ShareUtils.navigateIfLoggedIn and showing a login prompt for account management when no uid is
 * stored.
 */
package com.mirovio.xdt.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.AccountManageActivity;
import com.mirovio.xdt.activitys.AllCommActivity;
import com.mirovio.xdt.activitys.CommStatusActivity;
import com.mirovio.xdt.activitys.LoginActivity;
import com.mirovio.xdt.activitys.MineOrderActivity;
import com.mirovio.xdt.activitys.RecordActivity;
import com.mirovio.xdt.activitys.SettingActivity;
import com.mirovio.xdt.api2.IncomeApi;
import com.mirovio.xdt.api2.UserApi;
import com.mirovio.xdt.modle.UserInComeBean;
import com.mirovio.xdt.receiver.NetBroadcastReceiver;
import com.mirovio.xdt.utils.ImageLoaderHelper;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ScreenUtils;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.dialog.LoginTipDialog;
import com.mirovio.xdt.views.ipulltozoom.PullToZoomScrollViewEx;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends Fragment implements View.OnClickListener, NetBroadcastReceiver.NetworkChangeListener {
    @InjectView(R.id.mine_pullView)
    PullToZoomScrollViewEx minePullView;
    CircleImageView avatar;

    private LinearLayout incomeLayout;
    private LinearLayout depositLayout;

    private TextView incomeSum;
    private TextView depositSum;
    TextView nickName;

    private RelativeLayout orderLayout;
    private RelativeLayout allGoodsLayout;
    private RelativeLayout undeliveryLayout;
    private RelativeLayout deliveredLayout;
    private RelativeLayout completeLayout;
    private RelativeLayout accountManagementLayout;
    private RelativeLayout settingLayout;

    /**
     * Read from preferences by refreshUser; an empty string means no logged-in user and gates the
     * account, head image and user info paths.
     */
    private String uid;
    Context context;
    /**
     * Not assigned in this class, so it can be null; onClick adds it to the bundle only when set,
     * and showIncome needs it non-null.
     */
    UserInComeBean.UserIncomeData income;

    private LoginTipDialog loginDialog;
    /**
     * Created with the fragment and given to LoginTipDialog, together with the code 1026, when
     * account management is tapped without a uid.
     */
    Handler handler = new MineLoginHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and bound by ButterKnife before initViews runs, because
        // initViews uses minePullView.
        View view = inflater.inflate(R.layout.fragment_mine, null, false);
        ButterKnife.inject(this, view);
        context = getActivity();
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshUser runs first so uid is current; the cached nickname and avatar are applied
        // only when both stored values are non-empty, otherwise the header keeps what it had.
        refreshUser();
        if (!TextUtils.isEmpty(uid)) {
            String nickname = (String) PrefsUtils.getValue(context, "nickName", "");
            String headImgUrl = (String) PrefsUtils.getValue(context, "headimgurl", "");
            if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(headImgUrl)) {
                nickName.setText(nickname);
                ImageLoader.getInstance().displayImage(headImgUrl, avatar, ImageLoaderHelper.defaultOptions());
            }
        }
    }

    public void loadWallet() {
        IncomeApi.getTotalIncome(getActivity(), uid, new MineIncomeCallback(this));
    }

    final void showIncome() {
        // Both totals go through String.valueOf, so 12.5 shows as 12.5 and 100 as 100.0; income
        // must be non-null here.
        double totalIncome = income.getTotal_num();
        incomeSum.setText(String.valueOf(totalIncome));
        double totalDeposit = income.getWithdraw_num();
        depositSum.setText(String.valueOf(totalDeposit));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mineOrder:
                ShareUtils.navigateIfLoggedIn(context, MineOrderActivity.class, 0);
                break;
            case R.id.mineAllGoods:
                ShareUtils.navigateIfLoggedIn(context, AllCommActivity.class, 0);
                break;
            // The three status rows open CommStatusActivity with 0, 1 and 2 respectively.
            case R.id.mineUndelivery:
                ShareUtils.navigateIfLoggedIn(context, CommStatusActivity.class, 0);
                break;
            case R.id.mineDeliveried:
                ShareUtils.navigateIfLoggedIn(context, CommStatusActivity.class, 1);
                break;
            case R.id.mineComplete:
                ShareUtils.navigateIfLoggedIn(context, CommStatusActivity.class, 2);
                break;
            case R.id.mineAccountManagement:
                // Without a uid a login tip dialog appears instead of the account screen.
                if (TextUtils.isEmpty(uid)) {
                    loginDialog = new LoginTipDialog(context, handler, 1026);
                    loginDialog.showLoginTip();
                } else {
                    Bundle cBundle = new Bundle();
                    if (income != null) {
                        cBundle.putSerializable("income", income);
                    }
                    Intent intent = new Intent(context, AccountManageActivity.class);
                    intent.putExtras(cBundle);
                    startActivity(intent);
                }
                break;
            case R.id.mineSetting:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.mineHeadImg:
                // The avatar opens login only when no uid is stored; when logged in the tap does
                // nothing.
                if (TextUtils.isEmpty(uid)) {
                    LoginActivity.launch(context, 1);
                }
                break;
            // Income and withdrawal totals open RecordActivity with 0 and 1.
            case R.id.mineIncome:
                ShareUtils.navigateIfLoggedIn(context, RecordActivity.class, 0);
                break;
            case R.id.mineDeposit:
                ShareUtils.navigateIfLoggedIn(context, RecordActivity.class, 1);
                break;
            // Taps on mineNickName, which initViews also wires to this listener, land here and do
            // nothing.
            default:
                break;
        }
    }

    public void loadIncome() {
        // Despite its name this fetches user info for uid; the callback is given this fragment.
        UserApi.getUserInfo(context, uid, new MineUserInfoCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onNetworkChanged() {
        // Rereads the login state each time the network listener fires.
        refreshUser();
    }

    private void refreshUser() {
        // Read again on every call so a login or logout made elsewhere shows on resume; an empty
        // uid resets the avatar to the default image and blanks the nickname.
        uid = (String) PrefsUtils.getValue(context, "uid", "");
        if (!TextUtils.isEmpty(uid)) {
            loadIncome();
        } else {
            avatar.setImageResource(R.mipmap.default_header);
            nickName.setText("");
        }
    }

    private void initViews() {
        // The header spans the screen width and 1/2.3 of its height, truncated to int: a
        // 1920-pixel screen gives 834.
        minePullView.setHeaderViewSize(ScreenUtils.getScreenWidth(context), (int) (ScreenUtils.getScreenHeight(context) / 2.3));
        View headView = LayoutInflater.from(context).inflate(R.layout.profile_head_view, null, false);
        View zoomView = LayoutInflater.from(context).inflate(R.layout.profile_zoom_view, null, false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_mine_content, null, false);

        minePullView.setHeaderView(headView);
        minePullView.setZoomView(zoomView);
        minePullView.setScrollContentView(contentView);

        // Header widgets are looked up in headView and row widgets in contentView, since each
        // lives in its own inflated layout, not the fragment root.
        depositLayout = (LinearLayout) headView.findViewById(R.id.mineDeposit);
        incomeLayout = (LinearLayout) headView.findViewById(R.id.mineIncome);
        nickName = (TextView) headView.findViewById(R.id.mineNickName);
        avatar = (CircleImageView) headView.findViewById(R.id.mineHeadImg);
        incomeSum = (TextView) headView.findViewById(R.id.mineIncomeSum);
        depositSum = (TextView) headView.findViewById(R.id.mineDepositSum);

        settingLayout = (RelativeLayout) contentView.findViewById(R.id.mineSetting);
        accountManagementLayout = (RelativeLayout) contentView.findViewById(R.id.mineAccountManagement);
        completeLayout = (RelativeLayout) contentView.findViewById(R.id.mineComplete);
        deliveredLayout = (RelativeLayout) contentView.findViewById(R.id.mineDeliveried);
        undeliveryLayout = (RelativeLayout) contentView.findViewById(R.id.mineUndelivery);
        allGoodsLayout = (RelativeLayout) contentView.findViewById(R.id.mineAllGoods);
        orderLayout = (RelativeLayout) contentView.findViewById(R.id.mineOrder);

        // All clickable widgets share this fragment as listener; onClick tells them apart by id.
        depositLayout.setOnClickListener(this);
        incomeLayout.setOnClickListener(this);
        nickName.setOnClickListener(this);
        avatar.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        allGoodsLayout.setOnClickListener(this);
        undeliveryLayout.setOnClickListener(this);
        deliveredLayout.setOnClickListener(this);
        completeLayout.setOnClickListener(this);
        accountManagementLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
    }
}
