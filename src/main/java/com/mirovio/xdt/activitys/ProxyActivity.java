/*
 * Shows a titled screen whose toolbar serves as the action bar, with an options menu and a
 * fragment container. onCreate sets the layout and injects the views. It then registers the
 * activity in the ShareUtils stack, so a stack-wide finish can close it, and sets up the toolbar
 * with back navigation.
 */
package com.mirovio.xdt.activitys;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.widget.ScorllTextView;

public class ProxyActivity extends BaseActivity {

    @InjectView(R.id.title_label)
    ScorllTextView titleLabel;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;
    @InjectView(R.id.proxy_seach_title)
    LinearLayout proxySeachTitle;
    @InjectView(R.id.proxy_fragment)
    FrameLayout proxyFragment;
    @InjectView(R.id.proxy_title_layout)
    LinearLayout proxyTitleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy);

        ButterKnife.inject(this);

        //添加Activity到堆栈
        ShareUtils.addActivity(this);

        // Set before the menu is created, so the toolbar is the action bar that
        // onCreateOptionsMenu fills.
        setSupportActionBar(titleToolbar);

        //初始化工具栏
        initTitleBar();
    }

    private void initTitleBar() {
        setPadding(proxyTitleLayout);
        // An empty toolbar title leaves titleLabel as the only visible title.
        titleToolbar.setTitle("");
        titleLabel.setText("招代理");

        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        titleToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation only finishes this activity, with no further cleanup.
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.proxy_menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; every selection goes to the superclass.
        return super.onOptionsItemSelected(item);
    }


}
