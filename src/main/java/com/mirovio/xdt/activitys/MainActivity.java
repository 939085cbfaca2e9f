/*
 * Shows the app's home screen for a logged-in or guest user: a toolbar with a round avatar that
 * opens a side drawer, order, shipment and income totals, an ad picture, and rows that open other
 * screens. The user id is read from preferences in onCreate and again in onStart, and onResume
 * uses it to choose between the logged-in view and the guest view. Data comes back through
 * callback objects that get this activity, such as MainIndexCallback, which leads to
 * showMainIndex. Most rows go through startIfLoggedIn, which offers a login dialog when no user id
 * is stored.
 */
package com.mirovio.xdt.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovio.xdt.R;
import com.mirovio.xdt.api2.AppApi;
import com.mirovio.xdt.modle.IndexPicBean;
import com.mirovio.xdt.modle.MainIndexBean;
import com.mirovio.xdt.notify.MessageDisplay;
import com.mirovio.xdt.utils.BitmapUtils2;
import com.mirovio.xdt.utils.DensityUtils;
import com.mirovio.xdt.utils.PermissionChecker;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ShareUtils;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity extends BaseActivity {

	@InjectView(R.id.main_toolbar)
	Toolbar mainToolbar;
	@InjectView(R.id.main_drawer)
	DrawerLayout mainDrawer;
	@InjectView(R.id.main_title_layout)
	LinearLayout mainTitleLayout;
	@InjectView(R.id.main_user_headImg)
	CircleImageView userHeadImg;
	@InjectView(R.id.main_user_nick_name)
	TextView userNickName;
	@InjectView(R.id.main_exit_btn)
	Button exitLoginBtn;
	@InjectView(R.id.main_all_order_tv)
	TextView mainAllOrderTv;
	@InjectView(R.id.main_all_shipments_tv)
	TextView mainAllShipTv;
	@InjectView(R.id.main_all_income_tv)
	TextView mainAllIncomeTv;
	@InjectView(R.id.main_ad_layout)
	RelativeLayout mainAdLayout;
	/**
	 * Package-visible, so the callback classes in this package can read or change it; onResume
	 * fetches the index data only while it is true.
	 */
	boolean needLoadIndex=true;
	Context context;

	private ActionBarDrawerToggle drawerToggle;
	private String uid;

	private PermissionChecker permissionChecker;

	/**
	 * Storage read and write plus camera; openPuzzlePicker checks all three before it opens the
	 * puzzle picker.
	 */
	static final String[] PERMISSIONS = new String[]{
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Views must be injected before setupToolbar, which works on mainTitleLayout, mainToolbar
		// and mainDrawer.
		ButterKnife.inject(this);
		ShareUtils.addActivity(this);
		this.context = this;
		setupToolbar();
		permissionChecker = new PermissionChecker(context);
		// onCreate runs before onStart, so uid is read here first.
		uid = (String) PrefsUtils.getValue(context, "uid", "");
		loadUserProfile(uid);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Re-read on every start, so after LoginActivity saves a uid, or the exit button clears
		// it, returning here shows the right state in onResume.
		uid = (String) PrefsUtils.getValue(context, "uid", "");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// An empty uid means a guest: no avatar, nickname or totals are loaded, and the exit
		// button reads as a login button.
		if(!TextUtils.isEmpty(uid)){
			// The stored logo replaces the default avatar that setupToolbar set. If it is null,
			// the default stays.
			Bitmap head= BitmapUtils2.loadWechatLogo(context);
			if(head!=null){
				userHeadImg.setImageBitmap(head);
				// The same bitmap is shown at full size in the drawer header and, cropped to a
				// 100dp circle, as the toolbar's navigation icon.
				Bitmap headCircle=BitmapUtils2.toCircleBitmap(head, DensityUtils.dpToPx(context, 100));
				mainToolbar.setNavigationIcon(new BitmapDrawable(headCircle));
			}
			String nickName=(String)PrefsUtils.getValue(context, "nickName", "");
			if(!TextUtils.isEmpty(nickName)){
				userNickName.setText(nickName);
			}
			exitLoginBtn.setText("退出账号");
            if(needLoadIndex)  loadMainIndex(uid);
		}else{
			exitLoginBtn.setText("登录");
		}
	}


	private void loadMainIndex(String ui){
		// The callback gets this activity, and the response is shown through showMainIndex.
		AppApi.getAppIndex(context, ui, new MainIndexCallback(this));
	}


    /**
     * This needs non-null data. An empty index_pic list leaves the ad picture unloaded. Only the
     * first picture is used.
     */
    void showMainIndex(MainIndexBean obj){
        MainIndexBean.MainIndexData data = obj.getData();
        mainAllOrderTv.setText(data.getTotal_order());
        mainAllShipTv.setText(data.getDelivered_order());
        mainAllIncomeTv.setText(data.getTotal_income());
        List<IndexPicBean> indexList=data.getIndex_pic();
        if(indexList.isEmpty()) return;
        String picUrl=indexList.get(0).getPic_url();
        // Loading is asynchronous; MainAdImageListener gets this activity so the image can be put
        // into the ad layout when it arrives.
        ImageLoader.getInstance().loadImage(picUrl, new MainAdImageListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code is the one passed to PermissionsActivity in openPuzzlePicker()
        if (requestCode == android.R.attr.streamType && resultCode == 0) {
            startActivity(new Intent(context, PuzzlePickerActivity.class));
        }
    }

    @OnClick({R.id.main_user_headImg,R.id.main_account_bind_re,R.id.main_account_manage_re,R.id.main_comm_list_re,
            R.id.main_wipe_cache_re,R.id.main_about_re,R.id.main_face_back_re,R.id.main_graded_re,R.id.main_exit_btn,
            R.id.main_temp_layout, R.id.main_proxy_layout, R.id.main_depot,R.id.main_mine_order,R.id.main_income,
            R.id.main_profit_cImg})
	void click(View v){
		// One intent is built for each click and filled in only by the branches that open an
		// activity; branches that show dialogs or launch login leave it unused.
		Intent intent=new Intent();
		switch(v.getId()){
			case R.id.main_user_headImg://头像登录
				// When logged in, tapping the avatar does nothing.
				if(TextUtils.isEmpty(uid)){
					LoginActivity.launch(context, 1);
				}
				break;
			case R.id.main_account_bind_re://账号绑定
				intent.setClass(context, AccountBindingActivity.class);
				// Branches that call startIfLoggedIn require a stored uid, while About and the two
				// FragmentsActivity entries with formTag 0 and 1 open for guests too.
				startIfLoggedIn(intent);
				break;
			case R.id.main_account_manage_re://账号管理
				intent.setClass(context, AccountManageActivity.class);
				startIfLoggedIn(intent);
				break;
			case R.id.main_comm_list_re:
				intent.setClass(context, AllCommActivity.class);
				startIfLoggedIn(intent);
				break;
			case R.id.main_wipe_cache_re://清除缓存
				confirmClearCache();
				break;
			case R.id.main_face_back_re://意见反馈
				intent.setClass(context, FaceBackActivity.class);
				startIfLoggedIn(intent);
				break;
			case R.id.main_about_re://关于
				intent.setClass(context, AboutActivity.class);
				startActivity(intent);
				break;
			case R.id.main_graded_re://好评鼓励
				rateApp();
				break;
			case R.id.main_exit_btn:
				// Clears every stored preference, not just the uid, before opening login. The next
				// onStart then reads an empty uid.
				PrefsUtils.clearValues(context);
				LoginActivity.launch(context, 1);
				break;
			case R.id.main_profit_cImg:
				openPuzzlePicker();
				break;
			case R.id.main_temp_layout:
				intent.setClass(context, FragmentsActivity.class);
				// formTag tells FragmentsActivity which view to show: 0, 1 or 2 for the temp,
				// proxy and depot entries.
				intent.putExtra("formTag", 0);
				startActivity(intent);
				break;
			case R.id.main_proxy_layout:
				intent.setClass(context, FragmentsActivity.class);
				intent.putExtra("formTag", 1);
				startActivity(intent);
				break;
			case R.id.main_depot:
				intent.setClass(context, FragmentsActivity.class);
				intent.putExtra("formTag", 2);
				startIfLoggedIn(intent);
				break;
			case R.id.main_mine_order:
				intent.setClass(context, CommStatusActivity.class);
				startIfLoggedIn(intent);
				break;
			case R.id.main_income:
				intent.setClass(context, RecordActivity.class);
				startIfLoggedIn(intent);
				break;
		}
	}

	private void openPuzzlePicker() {
		// If any of the three permissions is missing, the request screen is opened with the same
		// request code that onActivityResult checks. Otherwise the picker opens right away.
		if (permissionChecker.lacksPermissions(PERMISSIONS)) {
			PermissionsActivity.start(this, android.R.attr.streamType, PERMISSIONS);
		} else {
			startActivity(new Intent(context, PuzzlePickerActivity.class));
		}
	}

	private void loadUserProfile(String ui){
		// Called once from onCreate with the uid read there; an empty uid is passed on unchanged.
		AppApi.getActivities(context, ui, new ActiveCheckCallback(this));
	}

	private void rateApp() {
		// Builds a market: URI with this app's package name, so an installed store app opens its
		// page for this app.
		String str = "market://details?id=" + context.getPackageName();
		Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
		try {
			context.startActivity(rateIntent);
		} catch (ActivityNotFoundException e) {
			// No store app is installed.
		}
	}

	private void confirmClearCache() {
		new MessageDisplay((Activity)context).showAlert("提示", "是否清除缓存?", "确定", new ClearCacheClickListener(this), "取消", new CancelClickListener(this), true);
	}


	private void startIfLoggedIn(Intent i){
		// Checks the uid field as last read in onCreate or onStart. Without one, a two-button
		// dialog offers login through LoginClickListener or dismissal, and the intent is not
		// started.
		if(TextUtils.isEmpty(uid)){
			new MessageDisplay((Activity)context).showAlert("提示", "你还没有登录，是否立即登录新店图?", "立即登录", new LoginClickListener(this), "稍后登录", new DismissClickListener(this));
		}else{
			startActivity(i);
		}
	}



	private void setupToolbar() {
		// Passes the title layout to setPadding from BaseActivity before the toolbar is installed.
		setPadding(mainTitleLayout);
		mainToolbar.setTitle("");
		setSupportActionBar(mainToolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The toggle is synced and registered as a drawer listener, then its hamburger indicator
		// is turned off so the avatar set below can serve as the navigation icon.
		drawerToggle=new DrawerToggleListener(this, this, mainDrawer, mainToolbar, R.string.save, R.string.save);
		drawerToggle.syncState();
		mainDrawer.addDrawerListener(drawerToggle);
		drawerToggle.setDrawerIndicatorEnabled(false);

		// The default head image is scaled into a 100dp circle. onResume swaps in the stored logo
		// when one exists.
		Bitmap bit= BitmapFactory.decodeResource(getResources(), R.drawable.ic_default_head_small);
		Bitmap headCircle=BitmapUtils2.toCircleBitmap(bit, DensityUtils.dpToPx(context, 100));
		mainToolbar.setLogo(R.drawable.ic_xdt);
		mainToolbar.setNavigationIcon(new BitmapDrawable(headCircle));

		// Set after setNavigationIcon, so a tap on the avatar is handled by
		// OpenDrawerClickListener and not by the toggle.
		mainToolbar.setNavigationOnClickListener(new OpenDrawerClickListener(this));
	}

}
