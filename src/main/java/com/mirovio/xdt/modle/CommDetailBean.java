/*
 * Carries one product as the server describes it, for the edit screen. BaseBean's code and msg
 * wrap a data object holding the product's name, remark, delivery price and its list of specs.
 * Each spec keeps its server id next to its name, price and stock count.
 */
package com.mirovio.xdt.modle;

import java.util.List;

/**
 * One product with its specs (comm/get_comm_detail), loaded to edit the product.
 */
public class CommDetailBean extends BaseBean {

    private CommDetailData data;

    public CommDetailData getData() {
        return data;
    }

    public class CommDetailData {
        private String comm_name;
        private String remark;
        /**
         * deliver_price stays text as sent; nothing here parses it into a number.
         */
        private String deliver_price;
        private List<CommSpec> spec;

        public String getComm_name() {
            return comm_name;
        }

        public String getRemark() {
            return remark;
        }

        public String getDeliver_price() {
            return deliver_price;
        }

        public List<CommSpec> getSpec() {
            return spec;
        }

        /**
         * spec_id is sent back when the edited spec is saved.
         */
        public class CommSpec {
            private String spec_id;
            private String spec_name;
            private String price;
            /**
             * price is text while num is an int; CommFormat keeps both as strings, so copying a
             * spec into one needs num turned into text.
             */
            private int num;

            public String getSpec_id() {
                return spec_id;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public String getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
