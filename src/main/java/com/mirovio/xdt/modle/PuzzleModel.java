package com.mirovio.xdt.modle;

import java.util.List;

/**
 * One collage layout: its cells, one per picture.
 */
public class PuzzleModel {
    private List<ImageItem> blocks;

    public List<ImageItem> getBlocks() {
        return blocks;
    }
}
