package com.mirovio.xdt.modle;

import java.util.List;

/**
 * One page of income records (income/get_income_list). page_num is the page the server sent.
 */
public class IncomeListBean extends BaseBean {

    private int page_num;
    private List<IncomeListData> data;

    public int getPage_num() {
        return page_num;
    }

    public List<IncomeListData> getData() {
        return data;
    }

    /**
     * Income from one order: the product name, the amount (text as sent) and the order it came
     * from.
     */
    public class IncomeListData {
        private String order_id;
        private String comm_name;
        private String income_num;
        private String create_date;

        public String getOrder_id() {
            return order_id;
        }

        public String getComm_name() {
            return comm_name;
        }

        public String getIncome_num() {
            return income_num;
        }

        public String getCreate_date() {
            return create_date;
        }
    }
}
