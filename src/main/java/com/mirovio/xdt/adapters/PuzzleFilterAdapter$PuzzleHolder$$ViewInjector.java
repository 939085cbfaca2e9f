package com.mirovio.xdt.adapters;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

/**
 * Binds the layout, image and name views by id. A missing id or a mismatched view type throws
 * during inject.
 */
public class PuzzleFilterAdapter$PuzzleHolder$$ViewInjector<T extends PuzzleFilterAdapter.PuzzleHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.puzzleFilterLayout = finder.castView(finder.findRequiredView(source, R.id.puzzle_filter_layout, "field 'puzzleFilterLayout'"), R.id.puzzle_filter_layout, "field 'puzzleFilterLayout'");
    target.puzzleFilterImg = finder.castView(finder.findRequiredView(source, R.id.puzzle_filter_img, "field 'puzzleFilterImg'"), R.id.puzzle_filter_img, "field 'puzzleFilterImg'");
    target.puzzleFilterName = finder.castView(finder.findRequiredView(source, R.id.puzzle_filter_name, "field 'puzzleFilterName'"), R.id.puzzle_filter_name, "field 'puzzleFilterName'");
  }

  /**
   * Nulls all three injected fields.
   */
  @Override public void reset(T target) {
    target.puzzleFilterLayout = null;
    target.puzzleFilterImg = null;
    target.puzzleFilterName = null;
  }
}
