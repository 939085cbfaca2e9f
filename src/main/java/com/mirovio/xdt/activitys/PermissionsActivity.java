package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.mirovio.xdt.notify.MessageDisplay;
import com.mirovio.xdt.utils.PermissionChecker;

/**
 * Asks for runtime permissions on behalf of the screen that starts it and finishes with the answer
 * as its result code: PERMISSIONS_GRANTED (0) once every permission is granted,
 * PERMISSIONS_DENIED (1) when the user gives up after a refusal (PermissionsConfirmClickListener).
 */
public class PermissionsActivity extends AppCompatActivity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int PERMISSION_REQUEST_CODE = 0;

    private String[] permissions;

    /**
     * Same as startForResult: the caller gets the answer in onActivityResult under requestCode.
     */
    public static void start(Activity activity, int requestCode, String[] permissions) {
        startForResult(activity, requestCode, permissions);
    }

    public static void startForResult(Activity activity, int requestCode, String[] permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // Leaving by the back key gives DENIED too: PERMISSIONS_GRANTED equals RESULT_CANCELED.
        setResult(PERMISSIONS_DENIED);
        if (new PermissionChecker(this).lacksPermissions(permissions)) {
            retryPermissions();
        } else {
            allPermissionsGranted();
        }
    }

    /**
     * Shows the system permission request again for the same permissions.
     */
    void retryPermissions() {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            allPermissionsGranted();
        } else {
            showMissingPermissionDialog();
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    /**
     * "确定" gives up with PERMISSIONS_DENIED; "重新授权" asks again.
     */
    private void showMissingPermissionDialog() {
        new MessageDisplay(this).showAlert("提示", "缺少必要的权限，该功能无法使用。", "确定",
                new PermissionsConfirmClickListener(this), "重新授权", new PermissionsRetryClickListener(this));
    }
}
