package com.mirovio.xdt.modle;

import java.io.Serializable;

/**
 * Order header shared by the order list and the order detail. status is 0 (not shipped), 1
 * (shipped) or 2 (completed) and indexes api.OrderStatus' names. The amounts are strings, shown as
 * sent.
 */
public class OrderBase implements Serializable {
    private String order_id;
    private int status;
    private String create_date;
    private String deliver_price;
    private String total_price;
    private String real_price;
    private String msg2saler;
    private String receiver;
    private String receiver_address;
    private String receiver_phone;

    public String getOrder_id() {
        return order_id;
    }

    public int getStatus() {
        return status;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getDeliver_price() {
        return deliver_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getReal_price() {
        return real_price;
    }

    public String getMsg2saler() {
        return msg2saler;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }
}
