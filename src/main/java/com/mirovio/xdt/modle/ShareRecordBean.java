/*
 * Response bean extending BaseBean whose data is a list of share records, each holding the shared
 * name, an icon URL and the share date, all kept as strings.
 */
package com.mirovio.xdt.modle;

import java.util.List;

public class ShareRecordBean extends BaseBean {


    private List<ShareRecordData> data;

    public List<ShareRecordData> getData() {
        return data;
    }

    public void setData(List<ShareRecordData> data) {
        this.data = data;
    }

    /**
     * Inner, not static, so each record belongs to an enclosing ShareRecordBean; the date stays a
     * string and is not parsed here.
     */
    public class ShareRecordData
    {
        private String shared_name;
        private String icon_url;
        private String shared_date;

        public String getShared_name() {
            return shared_name;
        }

        public void setShared_name(String shared_name) {
            this.shared_name = shared_name;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getShared_date() {
            return shared_date;
        }

        public void setShared_date(String shared_date) {
            this.shared_date = shared_date;
        }
    }
}
