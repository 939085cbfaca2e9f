/*
 * xUtils table mapping for one home-page template entry: its id, name, icon address, width, height
 * and a version number. Field names differ from column names (temIconUrl is stored as temIcon_url,
 * temHight as tem_hight), and xUtils where clauses take the column names.
 */
package com.mirovio.xdt.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 首页模板
 */

@Table(name = "index")
public class IndexEntity {


    /**
     * Row key, separate from the template's own tem_id.
     */
    @Column(name = "id", isId = true)
    private int id;


    /**
     * A float version, unlike TemplateEntity's text tem_version, so the two need conversion before
     * they can be compared.
     */
    @Column(name = "version")
    // 版本号
    private float version;

    // 模板宽
    @Column(name = "tem_width")
    private int temWidth;
    // 模板高
    @Column(name = "tem_hight")
    private int temHight;


    @Column(name = "tem_id")
    private String temId;

    /**
     * The column is spelled temIcon_url, so a query on this field must use that name.
     */
    @Column(name = "temIcon_url")
    private String temIconUrl;

    @Column(name = "tem_name")
    private String temName;


    public float getVersion() {
        return version;
    }

    public void setVersion(float version) {
        this.version = version;
    }

    public int getTemWidth() {
        return temWidth;
    }

    public void setTemWidth(int temWidth) {
        this.temWidth = temWidth;
    }

    public int getTemHight() {
        return temHight;
    }

    public void setTemHight(int temHight) {
        this.temHight = temHight;
    }

    public String getTemId() {
        return temId;
    }

    public void setTemId(String temId) {
        this.temId = temId;
    }

    public String getTemIconUrl() {
        return temIconUrl;
    }

    public void setTemIconUrl(String temIconUrl) {
        this.temIconUrl = temIconUrl;
    }

    public String getTemName() {
        return temName;
    }

    public void setTemName(String temName) {
        this.temName = temName;
    }

    @Override
    public String toString() {
        return "IndexHelper{" +
                "temId=" + temId +
                ", temIconUrl='" + temIconUrl + '\'' +
                ", temName='" + temName + '\'' +
                ", temWidth='" + temWidth + '\'' +
                ", temHight='" + temHight + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
