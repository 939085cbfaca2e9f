/*
 * Screen that lists the share records of one album, whose id comes from the intent extra
 * "albumId". The records appear in a RecyclerView inside a pull-to-refresh layout. onCreate builds
 * the adapter over the records list and hands refresh gestures to ShareRecordRefreshListener.
 * Every onResume requests page 1 again through loadRecords, and ShareRecordCallback, which gets
 * this activity and the load mode, handles the response. onDestroy clears the view bindings.
 */
package com.mirovio.xdt.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cjj.MaterialRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.ShareRecordAdapter;
import com.mirovio.xdt.api2.AlbumApi;
import com.mirovio.xdt.modle.ShareRecordBean;
import com.mirovio.xdt.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareRecordActivity extends BaseActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.title_label)
    TextView titleLabel;
    @InjectView(R.id.share_record_rv)
    RecyclerView shareRecordRv;
    @InjectView(R.id.share_record_refresh)
    MaterialRefreshLayout shareRecordRefresh;
    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;
    @InjectView(R.id.noDataLL)
    LinearLayout noDataLL;
    Context context;
    ShareRecordAdapter adapter;
    /**
     * Page counter that starts at 1 and is reset to 1 on each resume. loadRecords takes the page
     * as a parameter, which shadows this field.
     */
    int page = 1;
    /**
     * The same list instance is passed to the adapter in onCreate.
     */
    List<ShareRecordBean.ShareRecordData> records = new ArrayList<>();
    String albumId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_record);
        ButterKnife.inject(this);
        context = this;
        initTitleBar();
        ShareUtils.addActivity(this);
        shareRecordRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ShareRecordAdapter(records);
        shareRecordRv.setAdapter(adapter);
        shareRecordRefresh.setMaterialRefreshListener(new ShareRecordRefreshListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
        // The id is re-read on every resume. If the extra is absent, null is passed on to the
        // request as-is.
        albumId = getIntent().getStringExtra("albumId");
        // Load mode 1 is always used here, and the request repeats on every resume from page 1.
        page = 1;
        loadRecords(context, albumId, page, 1);
    }

    private void initTitleBar() {
        setPadding(titleLayout);
        titleLabel.setText("分享纪录");
        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        titleToolbar.setNavigationOnClickListener(new ShareRecordBackClickListener(this));
    }


    /**
     * The context and page parameters shadow the fields of the same name, so the caller decides
     * which page is fetched. loadMode travels only into the callback, which is what tells one kind
     * of load from another.
     */
    public void loadRecords(Context context, String id, int page, int loadMode) {
        AlbumApi.getShareAlbums(context, id, page, new ShareRecordCallback(this, loadMode));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

}
