/*
 * Backs a font spinner: each row is a TextView showing the same sample word in one typeface from
 * the list, with 8dp padding and 18sp text. The item is the Typeface itself and the id is its
 * position.
 */
package tools.photo.video.apps.moviefxeditor.textdemo;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The font spinner's rows: each shows the given word in its typeface.
 */
public class FontList_Adapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<Typeface> typefaces;
    private final String word;

    public FontList_Adapter(Activity activity, ArrayList<Typeface> typefaces, String word) {
        this.activity = activity;
        this.typefaces = typefaces;
        this.word = word;
    }

    @Override
    public int getCount() {
        return typefaces.size();
    }

    @Override
    public Object getItem(int position) {
        return typefaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Takes a recycled TextView when given one; every property is set again below, so no row
        // keeps another row's typeface.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        // 8dp in pixels; at density 2 that is 16 px.
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // The one-argument setTextSize is in sp, so the rows follow the user's font scale.
        textView.setTextSize(18);
        textView.setText(word);
        textView.setTypeface(typefaces.get(position));
        return textView;
    }
}
