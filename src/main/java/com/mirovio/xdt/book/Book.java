package com.mirovio.xdt.book;

import java.util.List;

/**
 * A parsed template: its id, version (name), size in pixels, background colour and its blocks
 * (chapters) from top to bottom. TemplateParser fills it through the setters named after a book:
 * the title is the template id, the cover the version, the year the width and the page count the
 * height.
 */
public class Book {
    private String id;
    private String name;
    public int width;
    private int height;
    public String backgroundColor;
    public List<Chapter> chapters;

    public String getId() {
        return id;
    }

    public void setTitle(String templateId) {
        this.id = templateId;
    }

    /**
     * The id the template's pictures are stored under in the local picture store: the template id.
     */
    public String getUserId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCover(String version) {
        this.name = version;
    }

    public int getWidth() {
        return width;
    }

    public void setYear(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setPageCount(int height) {
        this.height = height;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }
}
