package com.mirovio.xdt.book;

/**
 * A fixed picture on a row: the picture's url (tag), or, when there is none, a plain area in
 * color.
 */
public class Tag extends BaseItem {
    public String tag;
    public String color;
    private Page page;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
