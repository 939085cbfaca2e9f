/*
 * Holds an order-detail response: its data adds a list of line items and a list of logistics
 * entries to the fields of OrderBase. IncomeOrderDetailCallback reads getStatus and getOrder_id
 * from this data, so those come from OrderBase or above. Every level is Serializable.
 */
package com.mirovio.xdt.modle;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean extends BaseBean implements Serializable {

    private OrderDatailData data;

    public OrderDatailData getData() {
        return data;
    }

    public void setData(OrderDatailData data) {
        this.data = data;
    }

    public class OrderDatailData extends OrderBase implements Serializable {

        /**
         * Package-private fields with public accessors; the lists are handed out as they are, so
         * changes made through a getter change this object.
         */
        List<OrderDetailComm> comms;

        List<Logistics> logistics;


        public List<OrderDetailComm> getComms() {
            return comms;
        }

        public void setComms(List<OrderDetailComm> comms) {
            this.comms = comms;
        }

        public List<Logistics> getLogistics() {
            return logistics;
        }

        public void setLogistics(List<Logistics> logistics) {
            this.logistics = logistics;
        }

        /**
         * Nested two levels deep and non-static: serializing one item also writes its
         * OrderDatailData and the enclosing OrderDetailBean through the hidden outer references.
         */
        public class OrderDetailComm implements Serializable {
            int rep_num;
            int sale_num;
            /**
             * A double, so sums of prices are binary floating point: 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            double price;
            String comm_id;
            String spec_name;
            String icon_url;
            String comm_name;
            /**
             * num is a String while rep_num and sale_num are ints, so comparing num with them
             * needs a parse.
             */
            String num;

            public int getRep_num() {
                return rep_num;
            }

            public void setRep_num(int rep_num) {
                this.rep_num = rep_num;
            }

            public int getSale_num() {
                return sale_num;
            }

            public void setSale_num(int sale_num) {
                this.sale_num = sale_num;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getComm_name() {
                return comm_name;
            }

            public void setComm_name(String comm_name) {
                this.comm_name = comm_name;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public String getComm_id() {
                return comm_id;
            }

            public void setComm_id(String comm_id) {
                this.comm_id = comm_id;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }

        /**
         * Two strings per entry, name and code; nothing here checks that they match.
         */
        public class Logistics implements Serializable {
            private String logistics_name;
            private String logistics_code;

            public String getLogistics_name() {
                return logistics_name;
            }

            public void setLogistics_name(String logistics_name) {
                this.logistics_name = logistics_name;
            }

            public String getLogistics_code() {
                return logistics_code;
            }

            public void setLogistics_code(String logistics_code) {
                this.logistics_code = logistics_code;
            }
        }
    }
}
