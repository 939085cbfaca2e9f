package com.mirovio.xdt.api;

/**
 * 订单状态: the name of an order status, indexed by the status code (0 not shipped, 1 shipped,
 * 2 completed). statusNames is the same array under the other name some screens use.
 */
public class OrderStatus {

    public static final String[] STATUS_NAMES = {"未发货", "已发货", "已完成"};

    public static final String[] statusNames = STATUS_NAMES;
}
