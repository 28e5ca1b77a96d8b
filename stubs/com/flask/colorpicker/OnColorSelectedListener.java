/*
 * Replacement for the colour picker library of this name, which no registry here serves (see
 * README): a dialog of colour swatches round the hue circle, with only the members that the app
 * calls.
 */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
