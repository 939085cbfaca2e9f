package com.mirovio.xdt.modle;

import java.util.ArrayList;

/**
 * A folder of photos on the phone: its name, its path and the photos in it.
 */
public class Album {
    private String name;
    private String path;
    private ArrayList<PhotoItem> photos;

    public Album(String name, String path, ArrayList<PhotoItem> photos) {
        this.name = name;
        this.path = path;
        this.photos = photos;
    }

    public ArrayList<PhotoItem> getPhotos() {
        return photos;
    }
}
