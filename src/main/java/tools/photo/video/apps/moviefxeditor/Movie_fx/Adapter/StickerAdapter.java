/*
 * Turns a list of drawable resource ids into square 72dp image cells, one per id. The id itself is
 * the item and the position is the item id; ThemeAdapter builds on these cells and adds a
 * selection frame.
 */
package tools.photo.video.apps.moviefxeditor.Movie_fx.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The sticker grid: one image per drawable id.
 */
public class StickerAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept by reference as given, so the caller's list order is the cell order.
     */
    private final ArrayList<Integer> stickers;

    public StickerAdapter(Context context, ArrayList<Integer> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public Object getItem(int position) {
        return stickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // 72dp in pixels; at density 3.0 the cells are 216 px square.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        // CENTER_INSIDE shrinks large drawables to fit without cropping and leaves small ones at
        // their own size.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(stickers.get(position));
        return imageView;
    }
}
