/*
 * xUtils table mapping, stored under the table name tempalte, that keeps one template's content as
 * a string next to its id and version. Both tem_data and tem_version are plain text, and this
 * class stores them without parsing.
 */
package com.mirovio.xdt.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 模版表
 */
@Table(name = "tempalte")
public class TemplateEntity {

    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "tem_id")
    private String temId;


    /**
     * The whole template body is held in one text column.
     */
    @Column(name = "tem_data")
    private String temData;


    /**
     * Version is text here, while IndexEntity keeps a float.
     */
    @Column(name = "tem_version")
    private String temVersion;

    public String getTemVersion() {
        return temVersion;
    }

    public void setTemVersion(String temVersion) {
        this.temVersion = temVersion;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTemId() {
        return temId;
    }

    public void setTemId(String temId) {
        this.temId = temId;
    }

    public String getTemData() {
        return temData;
    }

    public void setTemData(String temData) {
        this.temData = temData;
    }

    @Override
    public String toString() {
        return "TempalteDBHelper{" +
                "temId=" + temId +
                ", temData='" + temData + '\'' +
                ", temVersion='" + temVersion + '\'' +
                '}';
    }
}
