/*
 * Reads a typed-array resource into plain drawable ids once, in the constructor, then serves them
 * to a GridView. getView shows each id as a square ImageView sized to the given column width,
 * while getItem decodes a new Bitmap from the same id on every call, so callers that compare items
 * must compare pixels, not references. Positions double as item ids.
 */
package jp.co.evbelio.android.plushome.lib.v3;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Lists the drawables of a typed array resource as square icon cells; each item is its Bitmap.
 */
public class IconsAdapter extends BaseAdapter {
    private final Context mContext;
    private final int mColumnWidth;
    private final int[] mIconResourceIds;

    public IconsAdapter(
            Context context,
            int columnWidth,
            int iconListResourceId
    ) {
        mContext = context;
        mColumnWidth = columnWidth;

        // Entries that are not resource references come back as id 0 from getResourceId.
        TypedArray icons = context.getResources().obtainTypedArray(iconListResourceId);
        mIconResourceIds = new int[icons.length()];
        for (int i = 0; i < mIconResourceIds.length; i++) {
            mIconResourceIds[i] = icons.getResourceId(i, 0);
        }
        // The ids are copied out first because the TypedArray must not be read after recycle.
        icons.recycle();
    }

    @Override
    public int getCount() {
        return mIconResourceIds.length;
    }

    @Override
    public Bitmap getItem(int position) {
        // No cache: each call decodes the drawable again, so two calls for one position give two
        // distinct Bitmaps.
        return BitmapFactory.decodeResource(
                mContext.getResources(),
                mIconResourceIds[position]
        );
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(
            int position,
            View convertView,
            ViewGroup parent
    ) {
        // A recycled view is reused only if it is an ImageView; anything else is replaced.
        ImageView view = convertView instanceof ImageView
                ? (ImageView) convertView
                : new ImageView(mContext);
        // Params are set on every call so that a reused view also gets the column-width square,
        // for example 96 by 96 when the width is 96.
        view.setLayoutParams(new GridView.LayoutParams(mColumnWidth, mColumnWidth));
        view.setImageResource(mIconResourceIds[position]);
        return view;
    }
}
