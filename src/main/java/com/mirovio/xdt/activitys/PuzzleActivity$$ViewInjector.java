/*
 * Binds PuzzleActivity's view fields to the views found in a source by resource id, and sends
 * clicks on seven controls to the activity's onClicked method. inject looks up each required view
 * through the finder and casts it into the matching field. For click targets it then attaches a
 * listener that forwards the clicked view. reset nulls the twelve bound fields so the activity
 * keeps no view references after unbinding. The quoted text passed with each lookup names the
 * field or method the view serves, for the finder's error when a view is absent or has the wrong
 * type.
 */
package com.mirovio.xdt.activitys;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;
import com.mirovio.xdt.views.widget.PuzzleFrameLayout;
import com.mirovio.xdt.views.widget.ScorllTextView;

/**
 * The type bound T extends PuzzleActivity lets the same binding work for any subclass, since only
 * fields and onClicked declared on PuzzleActivity are touched.
 */
public class PuzzleActivity$$ViewInjector<T extends PuzzleActivity> implements ButterKnife.Injector<T> {

    /**
     * source is the object searched for views, and finder decides how the search is done. The
     * local view is reused for every lookup, and each field is assigned before any listener goes
     * on the same view.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_label, "field 'titleLabel'");
        target.titleLabel = finder.castView(view, R.id.title_label, "field 'titleLabel'");
        view = (View) finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = (View) finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
        view = (View) finder.findRequiredView(source, R.id.puzzleFrameLayout, "field 'puzzleFrame'");
        target.puzzleFrame = finder.castView(view, R.id.puzzleFrameLayout, "field 'puzzleFrame'");
        view = (View) finder.findRequiredView(source, R.id.puzzle_style_recycler, "field 'puzzleStyleRev'");
        target.puzzleStyleRev = finder.castView(view, R.id.puzzle_style_recycler, "field 'puzzleStyleRev'");
        view = (View) finder.findRequiredView(source, R.id.puzzleModelStyle, "field 'puzzleModelStyle'");
        target.puzzleModelStyle = finder.castView(view, R.id.puzzleModelStyle, "field 'puzzleModelStyle'");
        view = (View) finder.findRequiredView(source, R.id.puzzlePicFilter, "field 'puzzlePicFilter'");
        target.puzzlePicFilter = finder.castView(view, R.id.puzzlePicFilter, "field 'puzzlePicFilter'");
        view = (View) finder.findRequiredView(source, R.id.puzzle_filter_recycler, "field 'puzzleFilterRecycler'");
        target.puzzleFilterRecycler = finder.castView(view, R.id.puzzle_filter_recycler, "field 'puzzleFilterRecycler'");
        view = (View) finder.findRequiredView(source, R.id.puzzle_border_img, "field 'puzzleBorderImg'");
        target.puzzleBorderImg = finder.castView(view, R.id.puzzle_border_img, "field 'puzzleBorderImg'");
        // filterBarClose is both stored and made clickable, so its description names the field and
        // the method together.
        view = (View) finder.findRequiredView(source, R.id.filterBarClose, "field 'filterBarClose' and method 'onClicked'");
        target.filterBarClose = finder.castView(view, R.id.filterBarClose, "field 'filterBarClose'");
        // The listener captures the final target, and each click calls target.onClicked with the
        // view that was tapped; onClicked then tells the controls apart by view id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.template_tv, "field 'templateTv'");
        target.templateTv = finder.castView(view, R.id.template_tv, "field 'templateTv'");
        view = (View) finder.findRequiredView(source, R.id.puzzleOptionScroll, "field 'puzzleOptionScroll'");
        target.puzzleOptionScroll = finder.castView(view, R.id.puzzleOptionScroll, "field 'puzzleOptionScroll'");
        // The scale, border, replace, flip and rotate controls are looked up only to attach click
        // listeners; no field holds them, so reset has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.puzzle_scale, "method 'onClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.puzzle_border, "method 'onClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.puzzle_replace, "method 'onClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.puzzle_flip_h, "method 'onClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.puzzle_flip_v, "method 'onClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.puzzle_rotate, "method 'onClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                target.onClicked(view);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners set in inject stay attached to their views.
     */
    @Override public void reset(T target) {
        target.titleLabel = null;
        target.titleToolbar = null;
        target.titleLayout = null;
        target.puzzleFrame = null;
        target.puzzleStyleRev = null;
        target.puzzleModelStyle = null;
        target.puzzlePicFilter = null;
        target.puzzleFilterRecycler = null;
        target.puzzleBorderImg = null;
        target.filterBarClose = null;
        target.templateTv = null;
        target.puzzleOptionScroll = null;
    }
}
