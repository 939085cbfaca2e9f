package com.mirovio.xdt.modle;

import java.util.List;

/**
 * One page of orders (order/get_order_list). page_num is the page the server sent.
 */
public class OrderListBean extends BaseBean {

    private int page_num;
    private List<OrderListData> data;

    public int getPage_num() {
        return page_num;
    }

    public List<OrderListData> getData() {
        return data;
    }

    /**
     * An order header (from OrderBase) with the goods it holds.
     */
    public class OrderListData extends OrderBase {
        private List<OrderComm> comm;

        public List<OrderComm> getComm() {
            return comm;
        }

        public class OrderComm {
            private String comm_name;
            private String icon_url;

            public String getComm_name() {
                return comm_name;
            }

            public String getIcon_url() {
                return icon_url;
            }
        }
    }
}
