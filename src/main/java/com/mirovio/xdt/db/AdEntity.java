/*
 * xUtils table mapping for the locally saved ad, written by AdDownloadTask and read back by
 * AdConfigDao.getAd, which takes the first row.
 */
package com.mirovio.xdt.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "ad")
public class AdEntity {

    // 主键自动生成
    @Column(name = "id", isId = true)
    private int id;


    /**
     * Server ad id, stored as an ordinary column rather than the row key.
     */
    @Column(name = "adId")
    private String adId;

    /**
     * Holds the local file name the image was saved under, not its remote address.
     */
    @Column(name = "adUrl")
    private String adUrl;

    @Column(name = "click_url")
    private String clickUrl;

    /**
     * Kept as text, exactly as the count_down value arrived.
     */
    @Column(name = "countDown")
    private String countDown;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    @Override
    public String toString() {
        return "ADHelper{" +
                "adId=" + adId +
                ", adUrl=" + adUrl +
                ", clickUrl='" + clickUrl + '\'' +
                ", countDown='" + countDown + '\'' +
                '}';
    }
}
