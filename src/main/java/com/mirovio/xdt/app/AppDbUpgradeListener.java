/*
 * Called by xUtils when the configured database version is above the stored one; onUpgrade leaves
 * every table unchanged.
 */
package com.mirovio.xdt.app;

import org.xutils.DbManager;

class AppDbUpgradeListener implements DbManager.DbUpgradeListener {
    final XdtApplication application;

    AppDbUpgradeListener(XdtApplication application) {
        this.application = application;
    }

    @Override
    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

    }
}
