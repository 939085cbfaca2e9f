/*
 * Holds a response whose data has five string fields (total_order, delivered_order,
 * undeliver_order, finished_order, total_income) and a list of IndexPicBean.
 */
package com.mirovio.xdt.modle;

import java.util.List;

public class MainIndexBean extends BaseBean {

    private MainIndexData data;

    public MainIndexData getData() {
        return data;
    }

    public void setData(MainIndexData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, created only through a MainIndexBean instance.
     */
    public class MainIndexData {
        /**
         * Counts are strings, so adding them needs parsing first: joining "3" and "4" as strings
         * gives "34", not 7.
         */
        private String total_order;
        private String delivered_order;
        private String undeliver_order;
        private String finished_order;
        /**
         * Text as well; no number format is enforced here.
         */
        private String total_income;
        /**
         * Null unless assigned; nothing here puts in an empty list.
         */
        private List<IndexPicBean> index_pic;

        public String getTotal_order() {
            return total_order;
        }

        public void setTotal_order(String total_order) {
            this.total_order = total_order;
        }

        public String getDelivered_order() {
            return delivered_order;
        }

        public void setDelivered_order(String delivered_order) {
            this.delivered_order = delivered_order;
        }

        public String getUndeliver_order() {
            return undeliver_order;
        }

        public void setUndeliver_order(String undeliver_order) {
            this.undeliver_order = undeliver_order;
        }

        public String getFinished_order() {
            return finished_order;
        }

        public void setFinished_order(String finished_order) {
            this.finished_order = finished_order;
        }

        public String getTotal_income() {
            return total_income;
        }

        public void setTotal_income(String total_income) {
            this.total_income = total_income;
        }

        public List<IndexPicBean> getIndex_pic() {
            return index_pic;
        }

        public void setIndex_pic(List<IndexPicBean> index_pic) {
            this.index_pic = index_pic;
        }
    }
}
