/*
 * Jumps the logistics list to a letter picked on the side bar. Only the first character of the
 * picked section is used.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.views.widget.SideBar;

class LogisticsSideBarListener implements SideBar.OnSectionSelectedListener {
    private final LogisticsChooseActivity activity;

    LogisticsSideBarListener(LogisticsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSectionSelected(String str) {
        // 该字母首次出现的位置
        int position = activity.countryAdapter.getPositionForSection(str.charAt(0));
        // -1 means no entry starts with that letter, so the list keeps its current scroll
        // position.
        if (position != -1) {
            activity.countryLvcountry.setSelection(position);
        }

    }
}
