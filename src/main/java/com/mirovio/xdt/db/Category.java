package com.mirovio.xdt.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 模板分类: a template category, shown as a tab in seq order. The table is replaced as a whole
 * whenever the categories are loaded.
 */
@Table(name = "category")
public class Category {

    // 主键自动生成
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "category_id")
    private String categoryId;

    @Column(name = "category_name")
    private String categoryName;

    @Column(name = "seq")
    private int seq;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
