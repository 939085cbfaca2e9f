/*
 * Hosts a bottom tab bar whose tabs, titles, icons and fragments come from parallel arrays in
 * ShareUtils, indexed by tab position. Setup creates the FragmentTabHost, adds one tab per title
 * and styles the first tab as selected. Each tab change then restyles every tab against the
 * current one. It also reports resume and pause to the analytics agent and, when a user id is
 * stored, asks the server whether an app upgrade is available.
 */
package com.mirovio.xdt.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirovio.xdt.R;
import com.mirovio.xdt.api2.AppApi;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ShareUtils;

public class MainOldActivity extends BaseActivity implements TabHost.OnTabChangeListener{
	private FragmentTabHost tabHost;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_old);
		context=this;
		setupTabHost();
		String userId=(String)PrefsUtils.getValue(context, "uid", "");
		if(!TextUtils.isEmpty(userId))
		checkAppUpgrade(userId);
	}

	private void setupTabHost(){
		this.tabHost = (FragmentTabHost)super.findViewById(android.R.id.tabhost);
		// The tab fragments are placed in contentLayout by the support fragment manager; setup
		// must run before any tab is added.
		this.tabHost.setup(this, super.getSupportFragmentManager(), R.id.contentLayout);
		this.tabHost.getTabWidget().setDividerDrawable(null);
		// The listener is registered before tabs are added, so adding the first tab can already
		// call onTabChanged.
		this.tabHost.setOnTabChangedListener(this);
		setupTabs();
	}

	private void setupTabs(){
		// The titles array sets the tab count; the fragments, icons and selected icons arrays must
		// have at least that many entries, or indexing them throws.
		String[] tabTitle = ShareUtils.getTabTitles();
		// IndexFragment reads its mode from "fromTag" (0 = the category tabs, as FragmentsActivity
		// passes it); the other tabs read no arguments.
		Bundle args = new Bundle();
		args.putInt("fromTag", 0);
		for(int i = 0; i < tabTitle.length; i++){
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitle[i]).setIndicator(this.createTabIndicator(i));
			// The same Bundle object is passed to every tab.
			tabHost.addTab(tabSpec, ShareUtils.getTabFragments()[i], args);
			// Overwritten on each pass, so after the loop the tag holds the last index, for
			// example 3 for four titles.
			this.tabHost.setTag(i);
		}
	}

	private View createTabIndicator(int index){
		View tabView = LayoutInflater.from(this).inflate(R.layout.footer_tabs, null);
		TextView tvTab = (TextView)tabView.findViewById(R.id.tvTab);
		tvTab.setText(ShareUtils.getTabTitles()[index]);
		// Tab 0 starts out selected, so it gets the highlight color and selected icon. Other tabs
		// keep the layout's default text color until refreshTabStyles sets gray.
		if(index==0){
			tvTab.setTextColor(getResources().getColor(R.color.title));
			ImageView ivImg = (ImageView)tabView.findViewById(R.id.ivImg);
			ivImg.setImageResource(ShareUtils.getTabSelectedIcons()[index]);
		}else{
			ImageView ivImg = (ImageView)tabView.findViewById(R.id.ivImg);
			ivImg.setImageResource(ShareUtils.getTabIcons()[index]);
		}
		return tabView;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(context);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(context);
	}


	@Override
	public void onTabChanged(String tabId) {
		refreshTabStyles();
	}

	private void refreshTabStyles(){
		TabWidget tabWidget = this.tabHost.getTabWidget();

		// Restyles every tab on each change: the current tab gets the title color and its selected
		// icon, and all others get gray and the normal icon.
		for(int i = 0; i < tabWidget.getChildCount(); i++) {
			View tabView = tabWidget.getChildAt(i);
			ImageView iconView = (ImageView)tabView.findViewById(R.id.ivImg);
			if(i == this.tabHost.getCurrentTab()){
				TextView tvTab = (TextView)tabView.findViewById(R.id.tvTab);
				tvTab.setTextColor(getResources().getColor(R.color.title));
				iconView.setImageResource(ShareUtils.getTabSelectedIcons()[i]);
			}
			else{
				TextView tvTab = (TextView)tabView.findViewById(R.id.tvTab);
				tvTab.setTextColor(getResources().getColor(R.color.gray9D));
				iconView.setImageResource(ShareUtils.getTabIcons()[i]);
			}
		}
	}


	private void checkAppUpgrade(String userId){
		// Called from onCreate only with a non-empty user id; AppUpgradeCallback gets this
		// activity to handle the reply.
		AppApi.getAppUpgrade(context, userId, new AppUpgradeCallback(this));
	}

}
