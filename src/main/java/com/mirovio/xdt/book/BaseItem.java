package com.mirovio.xdt.book;

/**
 * Common part of everything placed on a template: its id (label), stacking order (count, the
 * z_index), position and size in template pixels, and corner radius (depth). left and top are
 * relative to the enclosing row; the editor reads them as getOpacity()/getScale() or
 * getLeft()/getTop() and moves buttons with setOpacity()/setScale().
 */
public class BaseItem {
    private String label;
    public int count;
    private float left;
    private float top;
    private float width;
    public float height;
    public float depth;

    public String getLabel() {
        return label;
    }

    public void setId(String id) {
        this.label = id;
    }

    public void setZIndex(int zIndex) {
        this.count = zIndex;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getOpacity() {
        return left;
    }

    public void setOpacity(float left) {
        this.left = left;
    }

    public float getScale() {
        return top;
    }

    public void setScale(float top) {
        this.top = top;
    }

    public void setRelativeX(int x) {
        this.left = x;
    }

    public void setRelativeY(int y) {
        this.top = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setWidthFromInt(int width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setHeightFromInt(int height) {
        this.height = height;
    }
}
