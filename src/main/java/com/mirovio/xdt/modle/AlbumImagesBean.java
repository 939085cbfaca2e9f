package com.mirovio.xdt.modle;

import java.util.List;

/**
 * Answer of album/get_album_images: the pictures of one album, each standing for a product.
 */
public class AlbumImagesBean extends BaseBean {

    private List<ImageData> data;

    public List<ImageData> getData() {
        return data;
    }

    /**
     * img_url is the product picture, wiki_url the shared picture, preview_url the buyer's page.
     * status is the product's status (0 not on sale).
     */
    public class ImageData {
        private String img_id;
        private String img_name;
        private String img_url;
        private String create_date;
        private String remark;
        private double comm_price_min;
        private double comm_price_max;
        private String comm_id;
        private String preview_url;
        private String wiki_url;
        private int status;

        public String getImg_id() {
            return img_id;
        }

        public String getImg_name() {
            return img_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getRemark() {
            return remark;
        }

        public double getComm_price_min() {
            return comm_price_min;
        }

        public double getComm_price_max() {
            return comm_price_max;
        }

        public String getComm_id() {
            return comm_id;
        }

        public String getPreview_url() {
            return preview_url;
        }

        public String getWiki_url() {
            return wiki_url;
        }

        public int getStatus() {
            return status;
        }
    }
}
