package com.mirovio.xdt.modle;

/**
 * Holds a response whose data is a withdraw_id with an integer status, the same shape as
 * ApplyWithdrawBean's data; the two inner types are separate classes and cannot be assigned to
 * each other.
 */
public class ProgressBean extends BaseBean {

    private ProgressData data;

    public ProgressData getData() {
        return data;
    }

    public void setData(ProgressData data) {
        this.data = data;
    }

    public class ProgressData {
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
