package com.mirovio.xdt.modle;

import java.io.Serializable;

/**
 * One spec of a product as the seller typed it: name, price and stock as entered, and the spec id
 * it had on the server ("" for a new spec). Handed to the publish screen in an Intent, so it is
 * Serializable.
 */
public class CommFormat implements Serializable {
    private String specId;
    private String spec_name;
    private String price;
    private String num;

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
