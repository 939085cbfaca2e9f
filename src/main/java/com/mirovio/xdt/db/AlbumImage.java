/*
 * Maps one album picture to a row of the album_image table through xUtils annotations: each field
 * is stored in the column its @Column names, and id is the key the library fills in. The object is
 * filled through its setters and read back through its getters, and as a Serializable it can
 * travel whole inside a Bundle.
 */
package com.mirovio.xdt.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 专辑图片: a picture of an album, standing for a product (comm_id). imageUrl is the product
 * picture, wiki_url the shared picture and preview_url the buyer's page; status is the product's
 * status (0 not on sale). Handed to the preview screen in a Bundle, so it is Serializable.
 */
@Table(name = "album_image")
public class AlbumImage implements Serializable {

    // 主键自动生成
    @Column(name = "id", isId = true)
    private int id;

    /**
     * Only a setter is declared for this field, as for remark, comm_price_min and comm_id, so this
     * class never hands these values back.
     */
    @Column(name = "album_id")
    private String albumId;

    @Column(name = "image_id")
    private String imageId;

    @Column(name = "image_name")
    private String imageName;

    @Column(name = "image_url")
    private String imageUrl;

    @Column(name = "create_date")
    private String createDate;

    @Column(name = "remark")
    private String remark;

    /**
     * Prices are doubles, so a price such as 9.9 is kept as the nearest binary value; only the
     * maximum has a getter.
     */
    @Column(name = "comm_price_min")
    private double comm_price_min;

    @Column(name = "comm_price_max")
    private double comm_price_max;

    @Column(name = "comm_id")
    private String comm_id;

    @Column(name = "preview_url")
    private String preview_url;

    @Column(name = "wiki_url")
    private String wiki_url;

    /**
     * An int defaults to 0, so an object whose status was never set reads as a product not on
     * sale.
     */
    @Column(name = "status")
    private int status;

    /**
     * Setters store the value as given; none of them checks for null or empty strings.
     */
    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setComm_price_min(double comm_price_min) {
        this.comm_price_min = comm_price_min;
    }

    public double getComm_price_max() {
        return comm_price_max;
    }

    public void setComm_price_max(double comm_price_max) {
        this.comm_price_max = comm_price_max;
    }

    public void setComm_id(String comm_id) {
        this.comm_id = comm_id;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public String getWiki_url() {
        return wiki_url;
    }

    public void setWiki_url(String wiki_url) {
        this.wiki_url = wiki_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
