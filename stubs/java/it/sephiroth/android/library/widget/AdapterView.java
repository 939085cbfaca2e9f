// Stand-in for it.sephiroth.android.library.widget.AdapterView of the HListView library (not served by any registry).
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A ViewGroup whose children come from an Adapter and that reports taps on its items.
 */
public abstract class AdapterView<T extends Adapter> extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private OnItemClickListener mOnItemClickListener;

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setAdapter(T adapter);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Calls the item click listener, if any; returns whether one was called. */
    public boolean performItemClick(View view, int position, long id) {
        if (mOnItemClickListener == null) {
            return false;
        }
        playSoundEffect(SoundEffectConstants.CLICK);
        mOnItemClickListener.onItemClick(this, view, position, id);
        return true;
    }
}
