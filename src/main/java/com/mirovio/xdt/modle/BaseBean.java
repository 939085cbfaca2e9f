package com.mirovio.xdt.modle;

/**
 * Envelope shared by the server's answers: code is 1000 on success, and msg is the text shown to
 * the user when the request failed. The answer beans add their own data (and paging) fields.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
