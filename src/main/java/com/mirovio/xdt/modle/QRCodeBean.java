package com.mirovio.xdt.modle;

/**
 * Answer of comm/create_qrcode: the reserved product id and the url of its QR code image.
 */
public class QRCodeBean extends BaseBean {

    private QRCodeData data;

    public QRCodeData getData() {
        return data;
    }

    public class QRCodeData {
        private String comm_id;
        private String qrcode_url;

        public String getComm_id() {
            return comm_id;
        }

        public String getQrcode_url() {
            return qrcode_url;
        }
    }
}
