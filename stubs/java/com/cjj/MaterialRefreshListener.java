// Stand-in for com.cjj.MaterialRefreshListener of the MaterialRefreshLayout library (not served by any registry).
package com.cjj;

/**
 * Callbacks of {@link MaterialRefreshLayout}: onRefresh when the list is pulled down (or
 * autoRefresh() is called), onRefreshLoadMore when it is pulled up at its end. The caller ends
 * each with finishRefresh() / finishRefreshLoadMore().
 */
public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** Load-more is optional: a listener that does not page leaves this as it is. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
