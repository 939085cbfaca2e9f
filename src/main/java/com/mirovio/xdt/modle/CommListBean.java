package com.mirovio.xdt.modle;

import java.util.List;

/**
 * One page of the seller's products (comm/get_comm_list). page_num is the page the server sent.
 */
public class CommListBean extends BaseBean {

    private int page_num;
    private List<CommListData> data;

    public int getPage_num() {
        return page_num;
    }

    public List<CommListData> getData() {
        return data;
    }

    /**
     * icon_url is the product picture, wiki_url the shared picture, preview_url the buyer's page.
     */
    public class CommListData {
        private String comm_id;
        private String comm_name;
        private String create_date;
        private String icon_url;
        private String preview_url;
        private String wiki_url;
        private String remark;
        private List<Spec> spec;

        public String getComm_id() {
            return comm_id;
        }

        public String getComm_name() {
            return comm_name;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getPreview_url() {
            return preview_url;
        }

        public String getWiki_url() {
            return wiki_url;
        }

        public String getRemark() {
            return remark;
        }

        public List<Spec> getSpec() {
            return spec;
        }

        /**
         * One spec of the product: its price (text as sent), how many were sold and how many are
         * in stock.
         */
        public class Spec {
            private String price;
            private int sale_num;
            private int num;

            public String getPrice() {
                return price;
            }

            public int getSale_num() {
                return sale_num;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
