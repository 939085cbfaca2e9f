package com.mirovio.xdt.modle;

import java.util.List;

/**
 * One page of templates (template/get_template_list, template/get_proxy_list). page_num is the
 * page the server sent.
 */
public class IndexBean extends BaseBean {

    private int page_num;
    private List<IndexData> data;

    public int getPage_num() {
        return page_num;
    }

    public List<IndexData> getData() {
        return data;
    }

    /**
     * A template card: wiki_url is the cover picture, width and height its size, hot how often it
     * was used and version the version of its content. Also rebuilt from the local index table,
     * so it has setters.
     */
    public class IndexData {
        private String template_id;
        private String template_name;
        private String wiki_url;
        private int width;
        private int height;
        private int hot;
        private int version;

        public String getTemplate_id() {
            return template_id;
        }

        public void setTemplate_id(String template_id) {
            this.template_id = template_id;
        }

        public String getTemplate_name() {
            return template_name;
        }

        public void setTemplate_name(String template_name) {
            this.template_name = template_name;
        }

        public String getWiki_url() {
            return wiki_url;
        }

        public void setWiki_url(String wiki_url) {
            this.wiki_url = wiki_url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getHot() {
            return hot;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
