package com.mirovio.xdt.modle;

import java.io.Serializable;
import java.util.List;

/**
 * The seller's bill (income/profit_loss_detail). A row is handed to the detail screen in a Bundle,
 * so both classes are Serializable.
 */
public class PayDetailBean extends BaseBean implements Serializable {

    private List<PayDetailData> data;

    public List<PayDetailData> getData() {
        return data;
    }

    /**
     * type "0" is order income (status "0" not shipped yet), "1" a withdrawal (status "1" being
     * approved) and "10" a red packet. All values are text as sent.
     */
    public class PayDetailData implements Serializable {
        private String type;
        private String status;
        private String sum;
        private String create_date;
        private String remark;
        private String payment_no;

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getSum() {
            return sum;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getRemark() {
            return remark;
        }

        public String getPayment_no() {
            return payment_no;
        }
    }
}
