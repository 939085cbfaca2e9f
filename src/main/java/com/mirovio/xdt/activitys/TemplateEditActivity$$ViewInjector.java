/*
 * Connects TemplateEditActivity's view fields to the views in its layout and attaches click
 * listeners, following ButterKnife's Injector contract. inject looks up each id in source with
 * findRequiredView. Where the field is narrower than View, it casts the result with castView. It
 * stores the view on target and, for each clickable id, sets a listener built from this injector
 * and the target. reset nulls every field that inject assigns, so inject must run after the layout
 * is in place, and reset undoes only the field assignments.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

/**
 * The type parameter lets one injector serve TemplateEditActivity or any subclass, because every
 * field is reached through target and its declared field types.
 */
public class TemplateEditActivity$$ViewInjector<T extends TemplateEditActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with an exception instead of returning null when an id is absent, and
     * its third argument, such as "field 'temEditToolbar'", names the member in that error. A
     * layout without one of these ids therefore stops inject at that lookup, and every field after
     * it stays unset.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each setOnClickListener call must directly follow
        // the lookup it belongs to, or the listener lands on whichever view was found last.
        View view;
        view = finder.findRequiredView(source, R.id.temp_edit_toolbar, "field 'temEditToolbar'");
        target.temEditToolbar = finder.castView(view, R.id.temp_edit_toolbar, "field 'temEditToolbar'");
        // The description names both the field and onClicked because this id is bound twice.
        // castView gives the typed reference for tvPublish, while the listener is set on the
        // untyped view returned by the lookup.
        view = finder.findRequiredView(source, R.id.temp_edit_publish, "field 'tvPublish' and method 'onClicked'");
        target.tvPublish = finder.castView(view, R.id.temp_edit_publish, "field 'tvPublish'");
        // Each click listener is constructed from the injector and the target activity. The same
        // pattern repeats for every clickable id below, with one listener class per id.
        view.setOnClickListener(
                new PublishClickListener(
                        this,
                        target
                )
        );
        view = finder.findRequiredView(source, R.id.temp_edit_view, "field 'templateEditView'");
        target.templateEditView = finder.castView(view, R.id.temp_edit_view, "field 'templateEditView'");
        view = finder.findRequiredView(source, R.id.temp_edit_view_image, "field 'mGPUImageView'");
        target.mGPUImageView = finder.castView(view, R.id.temp_edit_view_image, "field 'mGPUImageView'");
        view = finder.findRequiredView(source, R.id.temp_edit_LinearLayout, "field 'tempEditLinearLayout'");
        // tempEditLinearLayout is declared as a plain View, so the found view is stored without
        // castView. The same holds for tempEditRelativeLayout and background below.
        target.tempEditLinearLayout = view;
        view = finder.findRequiredView(source, R.id.temp_edit_RelativeLayout, "field 'tempEditRelativeLayout'");
        target.tempEditRelativeLayout = view;
        view = finder.findRequiredView(source, R.id.temp_edit_anchor_layout, "field 'tempEditAnchorLayout'");
        target.tempEditAnchorLayout = finder.castView(view, R.id.temp_edit_anchor_layout, "field 'tempEditAnchorLayout'");
        view = finder.findRequiredView(source, R.id.tem_edit_anchor_line, "field 'temEditAnchorLine'");
        target.temEditAnchorLine = finder.castView(view, R.id.tem_edit_anchor_line, "field 'temEditAnchorLine'");
        view = finder.findRequiredView(source, R.id.background, "field 'background'");
        target.background = view;
        view = finder.findRequiredView(source, R.id.tem_preview, "field 'temPreview' and method 'onClicked'");
        // Like tvPublish, tem_preview is both a field and a click target, so the listener below is
        // attached to the same view that was just stored in temPreview.
        target.temPreview = finder.castView(view, R.id.tem_preview, "field 'temPreview'");
        view.setOnClickListener(
                new PreviewClickListener(
                        this,
                        target
                )
        );
        view = finder.findRequiredView(source, R.id.template_edit_rl, "field 'templateEditRl'");
        target.templateEditRl = finder.castView(view, R.id.template_edit_rl, "field 'templateEditRl'");
        // The field is photoView but the id is preview_image. The binding follows the id, so
        // renaming either side means updating this pair of strings and the id together.
        view = finder.findRequiredView(source, R.id.preview_image, "field 'photoView'");
        target.photoView = finder.castView(view, R.id.preview_image, "field 'photoView'");
        view = finder.findRequiredView(source, R.id.temp_over_image, "field 'tempOverImage'");
        target.tempOverImage = finder.castView(view, R.id.temp_over_image, "field 'tempOverImage'");
        view = finder.findRequiredView(source, R.id.temp_edit_tools, "field 'temEditTools'");
        target.temEditTools = finder.castView(view, R.id.temp_edit_tools, "field 'temEditTools'");
        view = finder.findRequiredView(source, R.id.filterView, "field 'filterView'");
        target.filterView = finder.castView(view, R.id.filterView, "field 'filterView'");
        view = finder.findRequiredView(source, R.id.focusView, "field 'focusView'");
        target.focusView = finder.castView(view, R.id.focusView, "field 'focusView'");
        view = finder.findRequiredView(source, R.id.labelView, "field 'labelView'");
        target.labelView = finder.castView(view, R.id.labelView, "field 'labelView'");
        // The lookups for llCamera, llFocus, llLabel and llChange each store a field and then
        // attach their own listener class, matching the ids listed in the activity's @OnClick
        // annotation.
        view = finder.findRequiredView(source, R.id.llCamera, "field 'cameraLL' and method 'onClicked'");
        target.cameraLL = finder.castView(view, R.id.llCamera, "field 'cameraLL'");
        view.setOnClickListener(
                new CameraClickListener(
                        this,
                        target
                )
        );
        view = finder.findRequiredView(source, R.id.llFocus, "field 'focusLL' and method 'onClicked'");
        target.focusLL = finder.castView(view, R.id.llFocus, "field 'focusLL'");
        view.setOnClickListener(
                new FocusClickListener(
                        this,
                        target
                )
        );
        view = finder.findRequiredView(source, R.id.llLabel, "field 'labelLL' and method 'onClicked'");
        target.labelLL = finder.castView(view, R.id.llLabel, "field 'labelLL'");
        view.setOnClickListener(
                new LabelClickListener(
                        this,
                        target
                )
        );
        view = finder.findRequiredView(source, R.id.llChange, "field 'changeLL' and method 'onClicked'");
        target.changeLL = finder.castView(view, R.id.llChange, "field 'changeLL'");
        view.setOnClickListener(
                new ChangeClickListener(
                        this,
                        target
                )
        );
        // The id is spelled hListview_carmera in the layout resources, and the lookup must match
        // that spelling exactly.
        view = finder.findRequiredView(source, R.id.hListview_carmera, "field 'hListViewCarmera'");
        target.hListViewCarmera = finder.castView(view, R.id.hListview_carmera, "field 'hListViewCarmera'");
        // The ids contract, vague and focus are bound to fields named contractLL, vagueLL and
        // focusToolsLL, and each also gets a click listener.
        view = finder.findRequiredView(source, R.id.contract, "field 'contractLL' and method 'onClicked'");
        target.contractLL = finder.castView(view, R.id.contract, "field 'contractLL'");
        view.setOnClickListener(
                new ContractClickListener(
                        this,
                        target
                )
        );
        view = finder.findRequiredView(source, R.id.vague, "field 'vagueLL' and method 'onClicked'");
        target.vagueLL = finder.castView(view, R.id.vague, "field 'vagueLL'");
        view.setOnClickListener(
                new VagueClickListener(
                        this,
                        target
                )
        );
        view = finder.findRequiredView(source, R.id.focus, "field 'focusToolsLL' and method 'onClicked'");
        target.focusToolsLL = finder.castView(view, R.id.focus, "field 'focusToolsLL'");
        view.setOnClickListener(
                new FocusToolClickListener(
                        this,
                        target
                )
        );
        // These six image and text views only receive a field. selectTool in the activity changes
        // their backgrounds and colours, and none of them gets a listener here.
        view = finder.findRequiredView(source, R.id.img_contract, "field 'imgContract'");
        target.imgContract = finder.castView(view, R.id.img_contract, "field 'imgContract'");
        view = finder.findRequiredView(source, R.id.tv_contract, "field 'tvContract'");
        target.tvContract = finder.castView(view, R.id.tv_contract, "field 'tvContract'");
        view = finder.findRequiredView(source, R.id.img_focus, "field 'imgFocus'");
        target.imgFocus = finder.castView(view, R.id.img_focus, "field 'imgFocus'");
        view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
        target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
        view = finder.findRequiredView(source, R.id.img_vague, "field 'imgVague'");
        target.imgVague = finder.castView(view, R.id.img_vague, "field 'imgVague'");
        view = finder.findRequiredView(source, R.id.tv_vague, "field 'tvVague'");
        target.tvVague = finder.castView(view, R.id.tv_vague, "field 'tvVague'");
        view = finder.findRequiredView(source, R.id.img_focus_seekbar, "field 'focusSeekBar'");
        target.focusSeekBar = finder.castView(view, R.id.img_focus_seekbar, "field 'focusSeekBar'");
        view = finder.findRequiredView(source, R.id.rv_label, "field 'labelRecyclerView'");
        target.labelRecyclerView = finder.castView(view, R.id.rv_label, "field 'labelRecyclerView'");
        view = finder.findRequiredView(source, R.id.llEditFloatingGroup, "field 'llEditFloatingGroup'");
        target.llEditFloatingGroup = finder.castView(view, R.id.llEditFloatingGroup, "field 'llEditFloatingGroup'");
        // filterCancel and filterSave are bound only for clicks and have no field on the activity,
        // so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.filterCancel, "method 'onClicked'");
        view.setOnClickListener(
                new FilterCancelClickListener(
                        this,
                        target
                )
        );
        view = finder.findRequiredView(source, R.id.filterSave, "method 'onClicked'");
        view.setOnClickListener(
                new FilterSaveClickListener(
                        this,
                        target
                )
        );
    }

    /**
     * Nulls exactly the 34 fields that inject assigns, in the same order. Listeners attached
     * during inject stay on the views, because only the activity's references are cleared.
     */
    @Override public void reset(T target) {
        target.temEditToolbar = null;
        target.tvPublish = null;
        target.templateEditView = null;
        target.mGPUImageView = null;
        target.tempEditLinearLayout = null;
        target.tempEditRelativeLayout = null;
        target.tempEditAnchorLayout = null;
        target.temEditAnchorLine = null;
        target.background = null;
        target.temPreview = null;
        target.templateEditRl = null;
        target.photoView = null;
        target.tempOverImage = null;
        target.temEditTools = null;
        target.filterView = null;
        target.focusView = null;
        target.labelView = null;
        target.cameraLL = null;
        target.focusLL = null;
        target.labelLL = null;
        target.changeLL = null;
        target.hListViewCarmera = null;
        target.contractLL = null;
        target.vagueLL = null;
        target.focusToolsLL = null;
        target.imgContract = null;
        target.tvContract = null;
        target.imgFocus = null;
        target.tvFocus = null;
        target.imgVague = null;
        target.tvVague = null;
        target.focusSeekBar = null;
        target.labelRecyclerView = null;
        target.llEditFloatingGroup = null;
    }
}
