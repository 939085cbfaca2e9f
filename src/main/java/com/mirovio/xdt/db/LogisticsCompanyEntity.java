package com.mirovio.xdt.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 快递公司: a courier's display name and its type code (the code sent with an order's logistics).
 */
@Table(name = "logistics_company")
public class LogisticsCompanyEntity {

    // 主键自动生成
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "name")
    private String name;

    @Column(name = "type")
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
