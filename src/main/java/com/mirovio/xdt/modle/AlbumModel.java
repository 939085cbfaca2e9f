package com.mirovio.xdt.modle;

/**
 * Answer of album/create_album: the id the server gave the new album.
 */
public class AlbumModel extends BaseBean {

    private AlbumData data;

    public AlbumData getData() {
        return data;
    }

    public class AlbumData {
        private String album_id;

        public String getAlbum_id() {
            return album_id;
        }
    }
}
