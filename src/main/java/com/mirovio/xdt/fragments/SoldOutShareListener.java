/*
 * Passes a share request from the adapter to a new ShareUtils instance, which shows the share
 * popup for the fragment's activity using the refresh layout as its view argument, plus the given
 * title, link and thread id.
 */
package com.mirovio.xdt.fragments;

import com.mirovio.xdt.adapters.AllCommAdapter;
import com.mirovio.xdt.utils.ShareUtils;

class SoldOutShareListener implements AllCommAdapter.ShareResultListener {
    final SoldOutFragment fragment;

    SoldOutShareListener(SoldOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShare(String shareTitle, String shareUrl, String threadId) {
        (new ShareUtils()).showSharePopup(fragment.getActivity(), fragment.refresh, shareTitle, shareUrl, threadId);
    }
}
