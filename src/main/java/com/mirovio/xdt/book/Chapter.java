package com.mirovio.xdt.book;

import java.util.List;

/**
 * A block of a template: its name (title), its rows (pages) from top to bottom and its size.
 * sizes holds the indexes of the rows that repeat (background_repeat 1); the editor lets a block
 * with such rows grow by copies of them. TemplateParser also keeps the background colour in
 * subtitle, the background picture in author and the preview picture in cover.
 */
public class Chapter extends BaseItem {
    private String title;
    private String subtitle;
    private String author;
    private String cover;
    private int number;
    private Book book;
    private List<Page> pages;
    public int[] sizes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public List<Page> getPages() {
        return pages;
    }

    public void setPages(List<Page> pages) {
        this.pages = pages;
    }

    /**
     * The indexes of the repeating rows (sizes).
     */
    public int[] getLabels() {
        return sizes;
    }
}
