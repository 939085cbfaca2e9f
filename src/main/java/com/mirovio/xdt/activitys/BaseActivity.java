/*
 * Gives subclass screens a translucent status bar with a transparent tint on KitKat and later, and
 * records the status bar height. Subclasses call super.onCreate and then their own setContentView,
 * which replaces the base layout set here. They then call setPadding on their title view so its
 * contents start below the status bar. Below KitKat none of this applies, and setPadding leaves
 * views as they are.
 */
package com.mirovio.xdt.activitys;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mirovio.xdt.R;
import com.mirovio.xdt.utils.DensityUtils;
import com.mirovio.xdt.utils.ScreenUtils;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set to this activity at the end of onCreate; subclasses use it wherever they need a Context.
     */
    Context context;
    protected int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            //使用颜色资源
            tintManager.setStatusBarTintResource(R.color.colorTransparent);
        }

        // Measured once per onCreate; setPadding asks DensityUtils for the height again instead of
        // reading this field.
        statusBarHeight = DensityUtils.getStatusBarHeight(this);

        setContentView(R.layout.activity_base);
        context = this;
    }

    public void setPadding(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only the top padding comes from the status bar. Any existing left, right or bottom
            // padding on v is overwritten with 0.
            v.setPadding(0, DensityUtils.getStatusBarHeight(context), 0, 0);
        }
    }





    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets the translucent-status bit, and AND with its complement clears only that
            // bit, keeping the other window flags.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


}
