/*
 * Reuses the sticker cell for effect thumbnails and frames the cell at the selected position. The
 * frame is 4dp of padding over a background in the crop colour; every other cell gets a
 * transparent background.
 */
package tools.photo.video.apps.moviefxeditor.Movie_fx.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import tools.photo.video.apps.moviefxeditor.R;

/**
 * The effect thumbnails; the selected one is framed in the highlight colour.
 */
public class ThemeAdapter extends StickerAdapter {
    /**
     * Starts at 0, so the first thumbnail is framed until selectedPosition is called.
     */
    private int selected;

    public ThemeAdapter(Context context, ArrayList<Integer> thumbnails) {
        super(context, thumbnails);
    }

    public void selectedPosition(int position) {
        // Only stores the index; the adapter must be told of a data change before the frame moves
        // on screen.
        selected = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        Context context = view.getContext();
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        // Both branches set the background, so a recycled view that was once selected loses its
        // frame.
        view.setBackgroundColor(position == selected ? context.getResources().getColor(R.color.crop) : Color.TRANSPARENT);
        return view;
    }
}
