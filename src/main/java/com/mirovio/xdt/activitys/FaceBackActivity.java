/*
 * Lets the user send feedback made of a contact and a message. onCreate binds the views, sets up
 * the title bar and attaches a FaceBackTextWatcher to the message field. Tapping send checks both
 * inputs and, when both are non-blank, disables the button and posts them with the stored uid
 * through AppApi.submitOpinion and a FaceBackSendCallback.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.mirovio.xdt.R;
import com.mirovio.xdt.api2.AppApi;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.widget.ScorllTextView;

public class FaceBackActivity extends BaseActivity {

    @InjectView(R.id.titleLayout) LinearLayout titleLayout;
    @InjectView(R.id.title_label) ScorllTextView titleLabel;
    @InjectView(R.id.title_toolbar) Toolbar titleToolbar;
    @InjectView(R.id.contactWay) EditText contactWay;
    @InjectView(R.id.faceBackContent) EditText faceBackContent;
    @InjectView(R.id.btnFaceBackSend) Button btnFaceBackSend;
    @InjectView(R.id.tvSum) TextView tvSum;

    /**
     * Always this activity, which the Activity casts in onClickSend rely on.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_back);
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);

        context = this;

        // 初始化界面
        initViews();

        // 输入框监听
        faceBackContent.addTextChangedListener(new FaceBackTextWatcher(this));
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

    @OnClick(R.id.btnFaceBackSend)
    void onClickSend(View view) {
        String contact = contactWay.getText().toString().trim();
        String content = faceBackContent.getText().toString().trim();
        if (TextUtils.isEmpty(contact)) {
            ShareUtils.showToast((Activity) context, "请输入联系方式");
        } else if (TextUtils.isEmpty(content)) {
            ShareUtils.showToast((Activity) context, "请输入内容");
        } else {
            // The cast assumes the uid was stored in preferences as a String.
            submitFeedback((String) PrefsUtils.getValue(context, "uid", ""), contact, content);
        }
    }

    // 提交意见
    private void submitFeedback(String uid, String contact, String content) {
        // Disabled before the request so further taps cannot send the same feedback again while it
        // is pending.
        btnFaceBackSend.setEnabled(false);

        AppApi.submitOpinion(context, uid, contact, content, new FaceBackSendCallback(this));
    }

    // 初始化界面
    private void initViews() {
        setPadding(titleLayout);
        titleLabel.setText("我要吐槽");
        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        titleToolbar.setNavigationOnClickListener(new FaceBackCloseListener(this));
    }
}
