/*
 * Handles the editor action of the index search field by trimming the typed text and handing it to
 * the fragment's searchFragment, or showing a toast asking for a keyword when nothing is left.
 */
package com.mirovio.xdt.fragments;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.mirovio.xdt.utils.ShareUtils;

class IndexSearchListener implements TextView.OnEditorActionListener {
  final IndexFragment fragment;

  IndexSearchListener(IndexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // 3 is the IME search action
    if (actionId != 3)
      return false;
    String keyword = fragment.searchEdittext.getText().toString().trim();
    if (TextUtils.isEmpty(keyword)) {
      ShareUtils.showToast(fragment.getActivity(), "请输入关键字");
      // Returning true consumes the search action even when no search runs, so the field's default
      // action handling is skipped.
      return true;
    }
    fragment.searchFragment.search(keyword);
    return true;
  }
}
