/*
 * Returns the tapped list entry to the caller: the SortModel at that position goes into an intent
 * extra named "sortModel", the result is set to RESULT_OK and the screen closes.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mirovio.xdt.modle.SortModel;

class LogisticsItemClickListener implements AdapterView.OnItemClickListener {
    private final LogisticsChooseActivity activity;

    LogisticsItemClickListener(LogisticsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View view2, int i, long l) {
        // The item is looked up in the adapter by the tapped position, so it matches the rows the
        // adapter currently holds.
        SortModel sortModel = (SortModel) activity.countryAdapter.getItem(i);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("sortModel", sortModel);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
