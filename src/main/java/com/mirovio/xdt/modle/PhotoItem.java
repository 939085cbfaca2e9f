package com.mirovio.xdt.modle;

/**
 * A photo on the phone: its path and the time it was taken or added, in milliseconds.
 */
public class PhotoItem {
    private String imageUri;
    private long date;

    public PhotoItem(String imageUri, long date) {
        this.imageUri = imageUri;
        this.date = date;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }
}
