/*
 * xUtils table mapping for app settings; AdConfigDao reads and writes its first row as the single
 * config record.
 */
package com.mirovio.xdt.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

//配置信息
@Table(name = "app_config")
public class AppConfigEntity {

    // 主键自动生成
    @Column(name = "id", isId = true)
    private int id;

    /**
     * The withdrawal limit stays a string; AdConfigDao hands it back without parsing.
     */
    @Column(name = "withdrawals_limit")
    private String withdrawals_limit;

    /**
     * Saved and read back unchanged by AdConfigDao.
     */
    @Column(name = "carousel_pic_url")
    private String carouselPicUrl;

    /**
     * AdConfigDao.saveConfig never sets this column, so rows it creates keep uid null.
     */
    @Column(name = "uid")
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getWithdrawals_limit() {
        return withdrawals_limit;
    }

    public void setWithdrawals_limit(String withdrawals_limit) {
        this.withdrawals_limit = withdrawals_limit;
    }

    public String getCarouselPicUrl() {
        return carouselPicUrl;
    }

    public void setCarouselPicUrl(String carouselPicUrl) {
        this.carouselPicUrl = carouselPicUrl;
    }

    @Override
    public String toString() {
        return "AppConfigHelper{" +
                "withdrawals_limit=" + withdrawals_limit +
                ", carouselPicUrl='" + carouselPicUrl + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
