/*
 * Maps each FilterType to a newly built GPUImage filter with fixed settings. The types are the
 * ones FilterManager lists for the editor.
 */
package com.mirovio.xdt.utils;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Builds the GPUImage filter for each kind of effect in the filter list.
 */
public class FilterUtils {

    /**
     * Each constant has its own case in createFilter. A constant added without a case falls to the
     * default and gives an unfiltered picture.
     */
    public enum FilterType {
        NORMAL, SEPIA, GRAYSCALE, CONTRAST, SATURATION, BRIGHTNESS, SHARPEN, VIGNETTE, INVERT,
        SKETCH, TOON, EMBOSS
    }

    /**
     * A new filter on every call, since a filter instance belongs to one GPUImage view.
     */
    public static GPUImageFilter createFilter(Context context, FilterType type) {
        switch (type) {
            case SEPIA:
                // A sepia intensity of 1.0 applies the full tone.
                return new GPUImageSepiaFilter(1.0f);
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case CONTRAST:
                // GPUImage treats 1.0 as neutral for contrast and saturation, so 1.5 and 1.6
                // strengthen the picture, while a brightness of 0.15 lightens it from the neutral
                // 0.0.
                return new GPUImageContrastFilter(1.5f);
            case SATURATION:
                return new GPUImageSaturationFilter(1.6f);
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(0.15f);
            case SHARPEN:
                return new GPUImageSharpenFilter(1.0f);
            case VIGNETTE:
                // Centred vignette with a black colour: darkening starts at distance 0.3 from the
                // centre and is full at 0.75.
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case INVERT:
                return new GPUImageColorInvertFilter();
            case SKETCH:
                return new GPUImageSketchFilter();
            case TOON:
                return new GPUImageToonFilter();
            case EMBOSS:
                return new GPUImageEmbossFilter(1.0f);
            case NORMAL:
            default:
                // NORMAL, and any type without a case, gets the base GPUImageFilter, which passes
                // the image through unchanged.
                return new GPUImageFilter();
        }
    }
}
