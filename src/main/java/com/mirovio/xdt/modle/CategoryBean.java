/*
 * Holds the template category list as the server sends it. BaseBean supplies code and msg, and
 * data has one entry per category with its id, name and sort number.
 */
package com.mirovio.xdt.modle;

import java.util.List;

/**
 * Answer of template/get_template_category: the template categories, shown as tabs in seq order.
 */
public class CategoryBean extends BaseBean {

    private List<CategoryData> data;

    public List<CategoryData> getData() {
        return data;
    }

    public class CategoryData {
        private String category_id;
        private String category_name;
        /**
         * seq is only carried here; nothing in this class sorts the list by it.
         */
        private int seq;

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public int getSeq() {
            return seq;
        }
    }
}
