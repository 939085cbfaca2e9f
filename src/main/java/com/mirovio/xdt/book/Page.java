package com.mirovio.xdt.book;

import java.util.List;

/**
 * A row of a block: its background colour (bgColor), whether it repeats (flags 1, from
 * background_repeat), its size, and what is placed on it: fixed pictures (tags), photo slots
 * (pictures) and texts (notes). TemplateParser keeps the preview picture in text, the background
 * picture in thumbUrl and the background colour through setImageUrl.
 */
public class Page extends BaseItem {
    public String bgColor;
    private int flags;
    private int index;
    private String text;
    private String thumbUrl;
    private Chapter chapter;
    private List<Tag> tags;
    private List<Picture> pictures;
    private List<Note> notes;

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setImageUrl(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    public List<Note> getNotes() {
        return notes;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }
}
