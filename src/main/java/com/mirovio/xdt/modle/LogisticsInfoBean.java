package com.mirovio.xdt.modle;

import java.util.List;

/**
 * Tracking of a parcel (order/query_logistics). Not the usual envelope: status is the text "0" on
 * success and the steps come in result.list, newest first.
 */
public class LogisticsInfoBean {

    private String status;
    private InfoResult result;

    public String getStatus() {
        return status;
    }

    public InfoResult getResult() {
        return result;
    }

    public class InfoResult {
        private List<LogisticsList> list;

        public List<LogisticsList> getList() {
            return list;
        }

        /**
         * One tracking step: what happened (status) and when (time).
         */
        public class LogisticsList {
            private String status;
            private String time;

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
