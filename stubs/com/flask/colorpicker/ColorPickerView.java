/*
 * Replacement for the colour picker library of this name, which no registry here serves (see
 * README): a dialog of colour swatches round the hue circle, with only the members that the app
 * calls.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws `density` swatches round the hue circle and the selected colour in the middle; a tap on
 * a swatch selects its colour.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private final int[] swatches;
    private int selectedColor;
    private OnColorSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context, int density, int initialColor) {
        super(context);
        swatches = new int[density];
        for (int i = 0; i < density; i++) {
            swatches[i] = Color.HSVToColor(new float[]{360f * i / density, 1, 1});
        }
        selectedColor = initialColor;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        ring.setColor(Color.WHITE);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    private float swatchRadius() {
        return Math.min(getWidth(), getHeight()) / 10f;
    }

    private float swatchX(int i) {
        return getWidth() / 2f + (float) Math.sin(2 * Math.PI * i / swatches.length) * 3.5f * swatchRadius();
    }

    private float swatchY(int i) {
        return getHeight() / 2f - (float) Math.cos(2 * Math.PI * i / swatches.length) * 3.5f * swatchRadius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = swatchRadius();
        for (int i = 0; i < swatches.length; i++) {
            paint.setColor(swatches[i]);
            canvas.drawCircle(swatchX(i), swatchY(i), radius, paint);
            if (swatches[i] == selectedColor) {
                canvas.drawCircle(swatchX(i), swatchY(i), radius, ring);
            }
        }
        paint.setColor(selectedColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 1.5f * radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release that lands inside a swatch selects a colour here. The library instead
        // picks the colour nearest the touch on press and move, and calls its selection listeners
        // on release.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float radius = swatchRadius();
            for (int i = 0; i < swatches.length; i++) {
                float dx = event.getX() - swatchX(i);
                float dy = event.getY() - swatchY(i);
                if (dx * dx + dy * dy <= radius * radius) {
                    setSelectedColor(swatches[i]);
                    if (listener != null) {
                        listener.onColorSelected(swatches[i]);
                    }
                }
            }
        }
        return true;
    }
}
