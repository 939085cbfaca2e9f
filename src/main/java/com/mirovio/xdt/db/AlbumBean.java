package com.mirovio.xdt.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 专辑: an album as the server listed it, kept per user (uid). album_auth is "r/w" for the user's
 * own albums and "r" for albums shared with them; album_origin names who shared it. pics holds up
 * to six picture urls joined with commas, and wiki_url is the cover.
 */
@Table(name = "album")
public class AlbumBean {

    // 主键自动生成
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "album_id")
    private String albumId;

    @Column(name = "album_name")
    private String albumName;

    @Column(name = "wiki_url")
    private String wiki_url;

    @Column(name = "album_auth")
    private String album_auth;

    @Column(name = "album_origin")
    private String album_origin;

    @Column(name = "create_date")
    private String createDate;

    @Column(name = "share_url")
    private String shareUrl;

    @Column(name = "seq")
    private int seq;

    @Column(name = "pics")
    private String pics;

    @Column(name = "uid")
    private String uid;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
