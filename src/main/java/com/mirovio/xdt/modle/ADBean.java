/*
 * Holds a parsed response whose data is one advertisement record: an id, an image URL, a click URL
 * and count_down, all kept as strings.
 */
package com.mirovio.xdt.modle;

import java.io.Serializable;

public class ADBean extends BaseBean implements Serializable {

    private ADData data;

    public ADData getData() {
        return data;
    }

    public void setData(ADData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each ADData holds a hidden reference to an ADBean, and
     * serializing it writes that bean too.
     */
    public class ADData implements Serializable {
        private String ad_id;
        private String ad_url;
        private String click_url;
        private String count_down;

        public String getAd_id() {
            return ad_id;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public String getClick_url() {
            return click_url;
        }

        public void setClick_url(String click_url) {
            this.click_url = click_url;
        }

        public String getCount_down() {
            return count_down;
        }

        /**
         * count_down is text, so a caller must parse it before counting with it.
         */
        public void setCount_down(String count_down) {
            this.count_down = count_down;
        }
    }
}
