/*
 * Turns on SQLite write-ahead logging whenever xUtils opens the app database, so readers need not
 * wait for a writer.
 */
package com.mirovio.xdt.app;

import org.xutils.DbManager;

class AppDbOpenListener implements DbManager.DbOpenListener {
    final XdtApplication application;

    AppDbOpenListener(XdtApplication application) {
        this.application = application;
    }

    @Override
    public void onDbOpened(DbManager db) {
        // 开启WAL
        db.getDatabase().enableWriteAheadLogging();
    }
}
