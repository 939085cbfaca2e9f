package com.mirovio.xdt.modle;

/**
 * One cell of a collage layout. x, y, width and height are fractions of the collage's width and
 * height (0 to 1).
 */
public class ImageItem {
    private double x;
    private double y;
    private double width;
    private double height;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
