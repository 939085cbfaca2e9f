/*
 * Binds the thirteen views of an album row into an AlbumHolder's fields by resource id, and clears
 * them again. inject looks up each required view in the source through the ButterKnife finder and
 * casts it to the field's declared type. reset nulls those same fields, so the holder stops
 * referencing the views. AlbumHolder's constructor calls ButterKnife.inject, which reaches this
 * class, before it gathers pic1 to pic6 into its list, so injection has to come first.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class AlbumAdapter$AlbumHolder$$ViewInjector<T extends AlbumAdapter.AlbumHolder> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails when the id is absent from the source, so a row layout missing any of
     * these ids fails when the holder is created rather than later with a null field. The quoted
     * field name appears in that error message.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.album_image, "field 'ablumImage'");
        // castView converts to the target field's type, here a RoundedImageView, so a layout view
        // of another type fails at injection time.
        target.ablumImage = finder.castView(view, R.id.album_image, "field 'ablumImage'");
        view = finder.findRequiredView(source, R.id.album_name, "field 'albumName'");
        target.albumName = finder.castView(view, R.id.album_name, "field 'albumName'");
        view = finder.findRequiredView(source, R.id.album_share, "field 'albumShare'");
        target.albumShare = finder.castView(view, R.id.album_share, "field 'albumShare'");
        view = finder.findRequiredView(source, R.id.album_create_time, "field 'albumCreateTime'");
        target.albumCreateTime = finder.castView(view, R.id.album_create_time, "field 'albumCreateTime'");
        view = finder.findRequiredView(source, R.id.pic1, "field 'pic1'");
        target.pic1 = finder.castView(view, R.id.pic1, "field 'pic1'");
        view = finder.findRequiredView(source, R.id.pic2, "field 'pic2'");
        target.pic2 = finder.castView(view, R.id.pic2, "field 'pic2'");
        view = finder.findRequiredView(source, R.id.pic3, "field 'pic3'");
        target.pic3 = finder.castView(view, R.id.pic3, "field 'pic3'");
        view = finder.findRequiredView(source, R.id.pic4, "field 'pic4'");
        target.pic4 = finder.castView(view, R.id.pic4, "field 'pic4'");
        view = finder.findRequiredView(source, R.id.pic5, "field 'pic5'");
        target.pic5 = finder.castView(view, R.id.pic5, "field 'pic5'");
        view = finder.findRequiredView(source, R.id.pic6, "field 'pic6'");
        target.pic6 = finder.castView(view, R.id.pic6, "field 'pic6'");
        // The description strings repeat the fields' spellings exactly, because they name the
        // fields in error messages.
        view = finder.findRequiredView(source, R.id.album_no_image, "field 'albimNoImage'");
        target.albimNoImage = finder.castView(view, R.id.album_no_image, "field 'albimNoImage'");
        view = finder.findRequiredView(source, R.id.pic_line1, "field 'picLine1'");
        target.picLine1 = finder.castView(view, R.id.pic_line1, "field 'picLine1'");
        view = finder.findRequiredView(source, R.id.pic_line2, "field 'picLine2'");
        target.picLine2 = finder.castView(view, R.id.pic_line2, "field 'picLine2'");
    }

    /**
     * Must null exactly the fields inject assigns; a field added to one method also has to be
     * added to the other.
     */
    @Override
    public void reset(T target) {
        target.ablumImage = null;
        target.albumName = null;
        target.albumShare = null;
        target.albumCreateTime = null;
        target.pic1 = null;
        target.pic2 = null;
        target.pic3 = null;
        target.pic4 = null;
        target.pic5 = null;
        target.pic6 = null;
        target.albimNoImage = null;
        target.picLine1 = null;
        target.picLine2 = null;
    }
}
