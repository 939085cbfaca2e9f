package com.mirovio.xdt.modle;

/**
 * A banner picture of the home page.
 */
public class IndexPicBean {
    private String pic_url;

    public String getPic_url() {
        return pic_url;
    }
}
