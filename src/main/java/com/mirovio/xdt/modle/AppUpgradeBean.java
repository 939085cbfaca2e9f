package com.mirovio.xdt.modle;

/**
 * Answer of app/app_upgrade. app_status "0" means the app is up to date; any other value is shown
 * with alert_msg in the upgrade dialog.
 */
public class AppUpgradeBean extends BaseBean {

    private AppUpgradeData data;

    public AppUpgradeData getData() {
        return data;
    }

    public class AppUpgradeData {
        private String app_status;
        private String alert_msg;

        public String getApp_status() {
            return app_status;
        }

        public String getAlert_msg() {
            return alert_msg;
        }
    }
}
