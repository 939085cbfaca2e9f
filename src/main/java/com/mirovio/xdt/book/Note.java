package com.mirovio.xdt.book;

/**
 * A text on a row: the text (title), its colour, font size (level), horizontal alignment
 * (content) and vertical alignment (createdAt). TemplateParser keeps the font name in subtitle and
 * the writing mode in updatedAt. offsetY moves a button made from a note down inside its row.
 */
public class Note extends BaseItem {
    public String title;
    public String color;
    public int level;
    public String content;
    public String createdAt;
    public float offsetY;
    private String subtitle;
    private String updatedAt;
    private Page page;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
