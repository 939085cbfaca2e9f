package com.mirovio.xdt.modle;

import com.mirovio.xdt.book.Book;

import java.util.Map;

/**
 * A template's content as TemplateParser builds it from template/get_template_content: the
 * answer's code, msg and msg_type, the parsed template (data) and the pictures it needs
 * (downloadResource, url to url).
 */
public class TemplateDetailsResource extends BaseBean {

    public Book data;
    private int msgType;
    private Map<String, String> downloadResource;

    public Book getData() {
        return data;
    }

    public void setData(Book data) {
        this.data = data;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public Map<String, String> getDownloadResource() {
        return downloadResource;
    }

    public void setDownloadResource(Map<String, String> downloadResource) {
        this.downloadResource = downloadResource;
    }
}
