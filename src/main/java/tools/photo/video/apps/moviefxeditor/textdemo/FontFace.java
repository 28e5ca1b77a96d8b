package tools.photo.video.apps.moviefxeditor.textdemo;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The text dialog's fonts, each loaded from the app's assets (fonts/NAME.ttf).
 */
public class FontFace {

    private static Typeface load(Context context, String name) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
    }

    /** DejaVu Sans. */
    public static Typeface f3(Context context) {
        return load(context, "f3");
    }

    /** DejaVu Sans Bold. */
    public static Typeface f4(Context context) {
        return load(context, "f4");
    }

    /** DejaVu Sans Oblique. */
    public static Typeface f5(Context context) {
        return load(context, "f5");
    }

    /** DejaVu Sans ExtraLight. */
    public static Typeface f6(Context context) {
        return load(context, "f6");
    }

    /** DejaVu Sans Condensed. */
    public static Typeface f16(Context context) {
        return load(context, "f16");
    }

    /** DejaVu Sans Mono. */
    public static Typeface f18(Context context) {
        return load(context, "f18");
    }

    /** DejaVu Sans Mono Bold. */
    public static Typeface f19(Context context) {
        return load(context, "f19");
    }

    /** DejaVu Serif. */
    public static Typeface f20(Context context) {
        return load(context, "f20");
    }

    /** DejaVu Serif Bold. */
    public static Typeface f24(Context context) {
        return load(context, "f24");
    }

    /** DejaVu Serif Italic. */
    public static Typeface f26(Context context) {
        return load(context, "f26");
    }

    /** DejaVu Serif Condensed Bold Italic. */
    public static Typeface f28(Context context) {
        return load(context, "f28");
    }
}
