/*
 * Holds a parsed response whose data is one activity entry with an id, a name, a click URL and a
 * picture URL, all strings.
 */
package com.mirovio.xdt.modle;

import java.io.Serializable;

public class ActiveBean extends BaseBean implements Serializable {
    private ActiveData data;

    public ActiveData getData() {
        return data;
    }

    public void setData(ActiveData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so ActiveData carries a hidden reference to its ActiveBean that
     * Java serialization follows; both classes must stay Serializable for writing an ActiveData to
     * succeed.
     */
    public class ActiveData implements Serializable {
        private String activity_id;
        private String activity_name;
        private String click_url;
        private String pic_url;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getClick_url() {
            return click_url;
        }

        public void setClick_url(String click_url) {
            this.click_url = click_url;
        }
    }
}
