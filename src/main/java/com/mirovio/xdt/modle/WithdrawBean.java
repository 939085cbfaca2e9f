package com.mirovio.xdt.modle;

import java.util.List;

/**
 * One page of withdrawals (income/get_withdraw_list). page_num is the page the server sent.
 */
public class WithdrawBean extends BaseBean {

    private int page_num;
    private List<WithdrawListData> data;

    public int getPage_num() {
        return page_num;
    }

    public List<WithdrawListData> getData() {
        return data;
    }

    /**
     * withdraw_type is 1 for WeChat and 2 for Alipay.
     */
    public class WithdrawListData {
        private String withdraw_id;
        private int withdraw_type;
        private String create_date;
        private double sum;

        public String getWithdraw_id() {
            return withdraw_id;
        }

        public int getWithdraw_type() {
            return withdraw_type;
        }

        public String getCreate_date() {
            return create_date;
        }

        public double getSum() {
            return sum;
        }
    }
}
