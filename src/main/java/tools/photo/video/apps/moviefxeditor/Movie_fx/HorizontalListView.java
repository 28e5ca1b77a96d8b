/*
 * On each layout pass, rebuilds every adapter item as a child and places them in one row from left
 * to right. It moves through them by scrolling the view itself, not by shifting the children. A
 * GestureDetector turns drags into scroll positions kept within the row's ends, and turns taps
 * into performItemClick with the index of the child under the finger. The data-set observer asks
 * for a new layout whenever the adapter's data change.
 */
package tools.photo.video.apps.moviefxeditor.Movie_fx;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A horizontal list: lays the adapter's views in a row, scrolls sideways when dragged and reports
 * a tapped item to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private final GestureDetector gestureDetector;
    /**
     * Held as one instance so setAdapter can unregister exactly the observer it registered.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            // Handled like a change: both lead to a full rebuild of the children.
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is required; otherwise the detector reports no scroll or
                // tap for the rest of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the finger's travel since the last event, positive when dragging
                // left, so adding it to scrollX moves the content with the finger.
                scrollWithin(getScrollX() + (int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Child bounds are in content coordinates, so the touch x is shifted by the
                // scroll: a tap at 50 with scrollX 300 hits the child spanning 300–400.
                float x = e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index equals the adapter position because onLayout adds one
                        // child per item, in order.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // A new adapter starts from the left end.
        scrollTo(0, 0);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are created afresh on every pass with a null convertView, so the cost of a
        // layout grows with the item count.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        int height = bottom - top;
        int x = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                // Views that come without params, such as a bare ImageView, default to their own
                // width and the full row height.
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
            // A positive width is a fixed size and is imposed exactly; MATCH_PARENT and
            // WRAP_CONTENT are negative, so the child chooses its own width. Height is capped at
            // the row: a 216 px cell in a 150 px row is measured at 150.
            child.measure(params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(params.height > 0 ? Math.min(params.height, height) : height, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Pulls the scroll back into range when the rebuilt row is shorter than before.
        scrollWithin(getScrollX());
    }

    /** Scrolls the row to x, but no further than its ends. */
    private void scrollWithin(int x) {
        // The last child's right edge is the total content width.
        int end = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight();
        // With content 1000 wide and the view 400 wide, x is held to 0–600; when the content is
        // narrower than the view, end - getWidth() is negative and the max pins x to 0.
        scrollTo(Math.max(0, Math.min(x, end - getWidth())), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
