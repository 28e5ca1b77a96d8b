/*
 * Replacement for the colour picker library of this name, which no registry here serves (see
 * README): a dialog of colour swatches round the hue circle, with only the members that the app
 * calls.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
