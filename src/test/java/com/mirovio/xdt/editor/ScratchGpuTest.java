package com.mirovio.xdt.editor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchGpuTest {
    @Test public void probe() {
        Context c = RuntimeEnvironment.getApplication();
        ConfigurationInfo i = new ConfigurationInfo(); i.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(i);
        GPUImage g = new GPUImage(c);
        g.setFilter(new GPUImageSepiaFilter());
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff0000ff);
        try {
            Bitmap r = g.getBitmapWithFilterApplied(b);
            System.out.println("PROBE result " + r + " px " + (r == null ? "" : Integer.toHexString(r.getPixel(5,5))));
        } catch (Throwable t) {
            System.out.println("PROBE threw " + t);
        }
    }
}
