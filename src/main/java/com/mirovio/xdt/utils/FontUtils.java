package com.mirovio.xdt.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.mirovio.xdt.app.XdtApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The typefaces offered for template text: the system default first, then the fonts shipped in
 * assets/fonts.
 */
public class FontUtils {

    private static final String[] ASSET_FONTS = {"fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};

    public static List<Typeface> getTypefaces() {
        List<Typeface> typefaces = new ArrayList<Typeface>();
        typefaces.add(Typeface.DEFAULT);
        AssetManager assets = XdtApplication.getAppContext().getAssets();
        for (String path : ASSET_FONTS) {
            typefaces.add(Typeface.createFromAsset(assets, path));
        }
        return typefaces;
    }
}
