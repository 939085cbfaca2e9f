/*
 * Response bean extending BaseBean that carries one UserIncomeData with today's, total, frozen and
 * withdrawn amounts, each stored as a double and reached through getters and setters.
 */
package com.mirovio.xdt.modle;

import java.io.Serializable;

/**
 * Description :用户的收益信息
 */
public class UserInComeBean extends BaseBean implements Serializable {
    private UserIncomeData data;

    public UserIncomeData getData() {
        return data;
    }

    public void setData(UserIncomeData data) {
        this.data = data;
    }

    /**
     * Being a non-static inner class, each instance keeps a reference to its enclosing
     * UserInComeBean, which is also Serializable, so serializing the data writes the whole bean
     * along with it.
     */
    public class UserIncomeData implements Serializable {
        private double today_num;
        private double total_num;
        private double frozen_num;
        private double withdraw_num;

        public double getToday_num() {
            return today_num;
        }

        public void setToday_num(double today_num) {
            this.today_num = today_num;
        }

        public double getTotal_num() {
            return total_num;
        }

        public void setTotal_num(double total_num) {
            this.total_num = total_num;
        }

        public double getFrozen_num() {
            return frozen_num;
        }

        public void setFrozen_num(int frozen_num) {
            this.frozen_num = frozen_num;
        }

        public double getWithdraw_num() {
            return withdraw_num;
        }

        public void setWithdraw_num(int withdraw_num) {
            this.withdraw_num = withdraw_num;
        }
    }
}
