/*
 * Holds a withdrawal reply whose data gives a withdraw_id and an integer status, the same shape as
 * ProgressBean; status is a primitive int, so it reads 0 if never assigned.
 */
package com.mirovio.xdt.modle;

public class ApplyWithdrawBean extends BaseBean {


    private ApplyWithdrawData data;

    public ApplyWithdrawData getData() {
        return data;
    }

    public void setData(ApplyWithdrawData data) {
        this.data = data;
    }

    public class ApplyWithdrawData {
        private String withdraw_id;
        private int status;

        public String getWithdraw_id() {
            return withdraw_id;
        }

        public void setWithdraw_id(String withdraw_id) {
            this.withdraw_id = withdraw_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
