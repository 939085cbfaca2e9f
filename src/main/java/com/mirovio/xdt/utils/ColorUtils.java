package com.mirovio.xdt.utils;

import java.util.Random;

public class ColorUtils {

    private static final Random random = new Random();

    /**
     * A random light (pastel) colour as six hex digits without '#', e.g. "C8E6F0", used as the
     * placeholder background of a card until its picture arrives.
     */
    public static String getColorHex() {
        int r = 160 + random.nextInt(96);
        int g = 160 + random.nextInt(96);
        int b = 160 + random.nextInt(96);
        return String.format("%02X%02X%02X", r, g, b);
    }
}
