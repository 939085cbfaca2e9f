package com.mirovio.xdt.book;

/**
 * A photo slot on a row: the picture that shapes it (imgUrl), its border colour (thumbnail) and
 * width (rank), and its corner radius (depth, set from border_radius).
 */
public class Picture extends BaseItem {
    private String imgUrl;
    public String thumbnail;
    public int rank;
    private Page page;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setBorderRadius(int borderRadius) {
        this.depth = borderRadius;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
