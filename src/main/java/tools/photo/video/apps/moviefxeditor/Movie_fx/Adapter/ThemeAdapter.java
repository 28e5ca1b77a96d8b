package tools.photo.video.apps.moviefxeditor.Movie_fx.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import tools.photo.video.apps.moviefxeditor.R;

/**
 * The effect thumbnails; the selected one is framed in the highlight colour.
 */
public class ThemeAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Integer> thumbnails;
    private int selected;

    public ThemeAdapter(Context context, ArrayList<Integer> thumbnails) {
        this.context = context;
        this.thumbnails = thumbnails;
    }

    public void selectedPosition(int position) {
        selected = position;
    }

    @Override
    public int getCount() {
        return thumbnails.size();
    }

    @Override
    public Object getItem(int position) {
        return thumbnails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        int padding = size / 16;
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(thumbnails.get(position));
        imageView.setBackgroundColor(position == selected ? context.getResources().getColor(R.color.crop) : 0);
        return imageView;
    }
}
