package com.mirovio.xdt.modle;

/**
 * Identity of an album as the server sends it (album_id, album_name); the album list entries add
 * the rest.
 */
public class BaseData {
    private String album_id;
    private String album_name;

    public String getAlbum_id() {
        return album_id;
    }

    public String getAlbum_name() {
        return album_name;
    }
}
