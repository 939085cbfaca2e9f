/*
 * Holds one page of an album list response: the page number and size, plus a list of AllAlbumDate
 * entries, each adding dates, links, an ordering number and picture fields to BaseData.
 */
package com.mirovio.xdt.modle;

import java.util.List;

public class AllAlbumModel extends BaseBean {
    private int page_num;
    private int page_size;
    /**
     * Null unless assigned, so code that loops over it needs a null check.
     */
    private List<AllAlbumDate> data;

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public List<AllAlbumDate> getData() {
        return data;
    }

    public void setData(List<AllAlbumDate> data) {
        this.data = data;
    }

    /**
     * Non-static inner class extending BaseData; an instance can only be created through an
     * AllAlbumModel, as in model.new AllAlbumDate().
     */
    public class AllAlbumDate extends BaseData {

        /**
         * Kept as text; no date parsing or format check happens here.
         */
        private String create_date;
        private String album_share_url;
        private String wiki_url;
        private String album_auth;
        private String album_origin;
        /**
         * seq and pic_count are primitive ints, so they read 0 when never set, and that cannot be
         * told apart from an explicit 0.
         */
        private int seq;
        private int pic_count;
        /**
         * A separate list from pic_count; nothing here keeps its size equal to pic_count.
         */
        private List<String> pic_6;


        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public int getPic_count() {
            return pic_count;
        }

        public void setPic_count(int pic_count) {
            this.pic_count = pic_count;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getAlbum_share_url() {
            return album_share_url;
        }

        public void setAlbum_share_url(String album_share_url) {
            this.album_share_url = album_share_url;
        }

        public List<String> getPic_6() {
            return pic_6;
        }

        public void setPic_6(List<String> pic_6) {
            this.pic_6 = pic_6;
        }

        public String getWiki_url() {
            return wiki_url;
        }

        public void setWiki_url(String wiki_url) {
            this.wiki_url = wiki_url;
        }

        public String getAlbum_auth() {
            return album_auth;
        }

        public void setAlbum_auth(String album_auth) {
            this.album_auth = album_auth;
        }

        public String getAlbum_origin() {
            return album_origin;
        }

        public void setAlbum_origin(String album_origin) {
            this.album_origin = album_origin;
        }
    }
}
