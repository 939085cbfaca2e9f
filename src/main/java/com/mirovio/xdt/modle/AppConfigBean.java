/*
 * Holds the app configuration response: its data carries app_grade and withdrawals_limit as
 * strings and a list of carousel entries, each with an id, a pic_seq and a picture URL.
 */
package com.mirovio.xdt.modle;

import java.util.List;

public class AppConfigBean extends BaseBean {

    private AppConfigData data;

    public AppConfigData getData() {
        return data;
    }

    public void setData(AppConfigData data) {
        this.data = data;
    }

    public class AppConfigData {
        private String app_grade;
        /**
         * Stored as a string, so comparing it with a number needs a parse first.
         */
        private String withdrawals_limit;
        private List<Carousel> app_carousel;

        public String getApp_grade() {
            return app_grade;
        }

        public void setApp_grade(String app_grade) {
            this.app_grade = app_grade;
        }

        public String getWithdrawals_limit() {
            return withdrawals_limit;
        }

        public void setWithdrawals_limit(String withdrawals_limit) {
            this.withdrawals_limit = withdrawals_limit;
        }

        public List<Carousel> getApp_carousel() {
            return app_carousel;
        }

        public void setApp_carousel(List<Carousel> app_carousel) {
            this.app_carousel = app_carousel;
        }

        /**
         * Inner class of an inner class: a Carousel needs an AppConfigData instance, which in turn
         * needs an AppConfigBean.
         */
        public class Carousel {

            private String id;
            /**
             * Kept as text, so sorting by it compares characters, and "10" comes before "9".
             */
            private String pic_seq;
            private String pic_url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPic_seq() {
                return pic_seq;
            }

            public void setPic_seq(String pic_seq) {
                this.pic_seq = pic_seq;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }
        }
    }
}
