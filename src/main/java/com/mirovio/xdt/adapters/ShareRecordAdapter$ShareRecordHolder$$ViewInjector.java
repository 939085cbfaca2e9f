/*
 * Binds the three view fields of a share record row, the avatar image and the name and time texts,
 * and clears them again. inject looks up each id in source through the finder, casts it and
 * assigns it to the holder; reset sets the same fields to null.
 */
package com.mirovio.xdt.adapters;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class ShareRecordAdapter$ShareRecordHolder$$ViewInjector<T extends ShareRecordAdapter.ShareRecordHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.headImage = finder.castView(finder.findRequiredView(source, R.id.reciverHeadImage, "field 'headImage'"), R.id.reciverHeadImage, "field 'headImage'");
    target.reciverName = finder.castView(finder.findRequiredView(source, R.id.reciverName, "field 'reciverName'"), R.id.reciverName, "field 'reciverName'");
    target.reciverTime = finder.castView(finder.findRequiredView(source, R.id.reciverTime, "field 'reciverTime'"), R.id.reciverTime, "field 'reciverTime'");
  }

  @Override public void reset(T target) {
    target.headImage = null;
    target.reciverName = null;
    target.reciverTime = null;
  }
}
