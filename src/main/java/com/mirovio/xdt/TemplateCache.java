package com.mirovio.xdt;

import android.content.Context;

import com.mirovio.xdt.modle.TemplateDetailsResource;

import java.util.HashMap;
import java.util.Map;

/**
 * Parsed templates kept in memory by template id: the preview screen puts the template it parsed
 * and the editor takes it from here. Emptied when the application starts.
 */
public class TemplateCache {

    public static Map<String, TemplateDetailsResource> templateCache = new HashMap<String, TemplateDetailsResource>();

    public static void init(Context context) {
        templateCache.clear();
    }
}
