// Stands in for the camera barcode scanner (the camera is a device this host lacks): the waybill number is typed instead of decoded.
package com.mirovio.xdt.activitys;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.utils.ShareUtils;

/**
 * Waybill scanner screen started for a result by UnfilledOrdersActivity. The confirmed code is
 * returned with RESULT_OK in the "result" extra, after the scanner's beep.
 */
public class ScanCodeActivity extends BaseActivity implements View.OnClickListener {

    private EditText scanCodeInput;
    private MediaPlayer beepPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        ShareUtils.addActivity(this);

        LinearLayout titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
        TextView titleLabel = (TextView) findViewById(R.id.title_label);
        Toolbar titleToolbar = (Toolbar) findViewById(R.id.title_toolbar);
        setPadding(titleLayout);
        titleLabel.setText("扫描运单号");
        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        titleToolbar.setNavigationOnClickListener(new ScanCodeBackClickListener(this));

        scanCodeInput = (EditText) findViewById(R.id.scan_code_input);
        findViewById(R.id.scan_code_ok).setOnClickListener(this);
        initBeep();
    }

    /**
     * The beep is the device's notification sound; create gives null where there is none.
     */
    private void initBeep() {
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        beepPlayer = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (beepPlayer != null) {
            beepPlayer.setOnCompletionListener(new ScanCodeLoopListener(this));
        }
    }

    @Override
    public void onClick(View view) {
        String code = scanCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ShareUtils.showToast(this, "请输入运单号");
            return;
        }
        if (beepPlayer != null) {
            beepPlayer.start();
        }
        Intent data = new Intent();
        data.putExtra("result", code);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
    }
}
