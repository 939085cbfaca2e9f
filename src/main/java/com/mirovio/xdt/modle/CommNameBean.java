package com.mirovio.xdt.modle;

import java.util.List;

/**
 * The names of the seller's products (comm/get_comm_name), offered when a product is named.
 */
public class CommNameBean extends BaseBean {

    private List<CommNameData> data;

    public List<CommNameData> getData() {
        return data;
    }

    public class CommNameData {
        private String name;

        public String getName() {
            return name;
        }
    }
}
