/*
 * Draws one bitmap at its own pixel size, centred in the view until the first drag moves it; from
 * then on it keeps its own centre. A down on the sticker calls onTop, calls onEdit if it is not
 * already in edit, and starts a drag that shifts the centre by each move's delta. In edit, a down
 * on the red mark calls onDeleteClick instead. The listener decides what these mean; this view
 * changes inEdit only through setInEdit.
 */
package tools.photo.video.apps.moviefxeditor.Movie_fx.stickerviewNew;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws one sticker bitmap, centred at first, that can be dragged. In edit mode a border is drawn
 * round it with a delete mark at its top-left corner. Touches outside the sticker are not consumed,
 * so the views below receive them.
 */
public class StickerView extends View {

    /**
     * onDeleteClick carries no argument, so the owner must know which sticker it gave this
     * listener to.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    private Bitmap bitmap;
    private boolean inEdit;
    private OperationListener operationListener;
    /**
     * False until the first move; while false, stickerRect re-centres from the current size, so a
     * sticker added before layout (width 0) is still centred once sized.
     */
    private boolean placed;
    private float centerX, centerY;
    private boolean dragging;
    private float lastX, lastY;
    /**
     * The delete circle's radius, 12dp, used both to draw it and to hit-test it.
     */
    private final float deleteRadius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        deleteRadius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(2 * density);
    }

    public void setImageResource(int resId) {
        // decodeResource may scale the drawable to the screen density, and the bitmap is then
        // drawn at that pixel size.
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    /** A null bitmap draws nothing. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Asks for no room of its own, so that a frame wrapping the photo keeps the photo's size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize(0, spec) is 0 under AT_MOST or UNSPECIFIED and the given size under EXACTLY,
        // so MATCH_PARENT in a sized frame still fills it.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    private RectF stickerRect() {
        if (!placed) {
            // Re-centred on every call while unplaced: a 400x300 view gives the centre (200, 150).
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
        }
        // Callers must rule out a null bitmap first; onDraw and onTouchEvent both do.
        float halfWidth = bitmap.getWidth() / 2f;
        float halfHeight = bitmap.getHeight() / 2f;
        // A 100x60 bitmap centred at (200, 150) spans 150–250 across and 120–180 down.
        return new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    private boolean onDeleteMark(RectF rect, float x, float y) {
        // The hit area is a circle round the rect's top-left corner, partly outside the sticker;
        // at density 1, a touch 5 px right and 5 px down gives 50 ≤ 144, a hit.
        float dx = x - rect.left;
        float dy = y - rect.top;
        return dx * dx + dy * dy <= deleteRadius * deleteRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        RectF rect = stickerRect();
        canvas.drawBitmap(bitmap, rect.left, rect.top, null);
        if (inEdit) {
            canvas.drawRect(rect, borderPaint);
            canvas.drawCircle(rect.left, rect.top, deleteRadius, deletePaint);
            // Half the radius, so the cross stays inside the circle.
            float arm = deleteRadius / 2;
            canvas.drawLine(rect.left - arm, rect.top - arm, rect.left + arm, rect.top + arm, markPaint);
            canvas.drawLine(rect.left - arm, rect.top + arm, rect.left + arm, rect.top - arm, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF rect = stickerRect();
                // Tested before the rect because the delete circle reaches outside the sticker's
                // bounds.
                if (inEdit && onDeleteMark(rect, x, y)) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                if (!rect.contains(x, y)) {
                    return false;
                }
                if (operationListener != null) {
                    // onTop runs on every down on the sticker; onEdit only when it is not yet in
                    // edit.
                    operationListener.onTop(this);
                    if (!inEdit) {
                        operationListener.onEdit(this);
                    }
                }
                dragging = true;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // After the first move the centre is no longer reset by stickerRect.
                    placed = true;
                    // Moves by the delta since the last event, so the point the finger grabbed
                    // stays under it.
                    centerX += x - lastX;
                    centerY += y - lastY;
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                // Moves of a gesture that did not start on the sticker are not consumed.
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                // Reports the up as handled only when this view took the down.
                return wasDragging;
            default:
                // Other actions, such as a second finger, are consumed only during a drag.
                return dragging;
        }
    }
}
