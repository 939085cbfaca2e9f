/*
 * Adapter row helper: get inflates the layout when no recycled view is given and tags the new row
 * view with its holder; on reuse it takes that holder back from the tag and updates its position.
 * getView caches child views by id in a SparseArray, so findViewById runs once per id per row.
 * Each setter fetches a child through that cache, applies text, a resource, a bitmap or a URL
 * image, and returns the holder for chaining.
 */
package com.mirovio.xdt.modle;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovio.xdt.utils.ImageLoader;

public class ViewHolder {

    private final SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving the adapter to attach the row.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // 设置tag，方便复用时取出ViewHolder
        mConvertView.setTag(this);
    }

    /**
     * 返回ViewHolder对象
     *
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId    布局文件的id
     * @param position    用来区分每个chileView
     * @return ViewHolder对象
     */
    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(context, parent, layoutId, position);
        } else {
            // Precondition: convertView was created by this class, so its tag holds the holder.
            holder = (ViewHolder) convertView.getTag();
            holder.mPosition = position; // 防止ListView的错位
        }
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过viewId获取对应的控件，如果没有则加入
     *
     * @param viewId
     * @return 对应的控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A null from findViewById is cached too, so a missing id is searched again on every call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView imageView = getView(viewId);
        imageView.setImageBitmap(bitmap);
        return this;
    }

    public ViewHolder setImageByUrl(int viewId, String url) {
        // Loading is handed to ImageLoader, and the target view is still resolved through the same
        // cache.
        ImageLoader.getInstance(3, ImageLoader.QueueType.LIFO).display(url,
                (ImageView) getView(viewId));
        return this;
    }

    public int getPosition() {
        return mPosition;
    }

}
