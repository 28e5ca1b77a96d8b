/*
 * Static helpers that recolour an ImageView by giving it a 4x5 ColorMatrixColorFilter. Each matrix
 * row computes one output channel (R, G, B, A) as a weighted sum of the input R, G, B and A plus
 * the fifth column as an offset in 0–255 units, and results are clamped to 0–255. The filter
 * changes only how the view draws, not its bitmap. Each call replaces the previous filter rather
 * than stacking on it.
 */
package tools.photo.video.apps.moviefxeditor.Movie_fx;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The photo effects of the edit screen. Each sets its own colour-matrix filter on the image view;
 * applyEffectNone clears it.
 */
public class Effects {

    /**
     * The array is read row by row as 4 rows of 5: a row [a, b, c, d, e] gives a*R + b*G + c*B +
     * d*A + e.
     */
    private static void apply(ImageView imageView, float[] matrix) {
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * A saturation of 0 gives grey, 1 leaves colours as they are, and values above 1 strengthen
     * them.
     */
    private static void applySaturation(ImageView imageView, float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static void applyEffectNone(ImageView imageView) {
        // Removes the filter so the image draws in its own colours.
        imageView.clearColorFilter();
    }

    /** Grey. */
    public static void applyEffect1(ImageView imageView) {
        applySaturation(imageView, 0);
    }

    /** Sepia. */
    public static void applyEffect2(ImageView imageView) {
        // Pure white (255, 255, 255) becomes 1.351*255 and 1.203*255, both clamped to 255, and
        // 0.937*255 ≈ 239, so whites turn slightly yellow.
        apply(imageView, new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Invert. */
    public static void applyEffect4(ImageView imageView) {
        // Each channel becomes 255 minus itself; (10, 100, 250) becomes (245, 155, 5).
        apply(imageView, new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
    }

    /** Warm. */
    public static void applyEffect5(ImageView imageView) {
        // Mid grey 128 becomes about (164, 134, 102): red is scaled by 1.2 and raised by 10, and
        // blue is cut to 0.8.
        apply(imageView, new float[]{
                1.2f, 0, 0, 0, 10,
                0, 1.05f, 0, 0, 0,
                0, 0, 0.8f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Cool. */
    public static void applyEffect6(ImageView imageView) {
        apply(imageView, new float[]{
                0.8f, 0, 0, 0, 0,
                0, 1.05f, 0, 0, 0,
                0, 0, 1.2f, 0, 10,
                0, 0, 0, 1, 0});
    }

    /** High contrast. */
    public static void applyEffect7(ImageView imageView) {
        // 1.5*x - 64 leaves 128 in place while 64 drops to 32 and 192 rises to 224, which spreads
        // the tones apart.
        apply(imageView, new float[]{
                1.5f, 0, 0, 0, -64,
                0, 1.5f, 0, 0, -64,
                0, 0, 1.5f, 0, -64,
                0, 0, 0, 1, 0});
    }

    /** Red scale. */
    public static void applyEffect9(ImageView imageView) {
        // Red becomes half the sum of R, G and B, and green and blue are zeroed; grey 100 becomes
        // (150, 0, 0) and white clamps to (255, 0, 0).
        apply(imageView, new float[]{
                0.5f, 0.5f, 0.5f, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Green tint. */
    public static void applyEffect10(ImageView imageView) {
        apply(imageView, new float[]{
                0.9f, 0, 0, 0, 0,
                0, 1.1f, 0, 0, 30,
                0, 0, 0.9f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Blue tint. */
    public static void applyEffect12(ImageView imageView) {
        apply(imageView, new float[]{
                0.9f, 0, 0, 0, 0,
                0, 0.9f, 0, 0, 0,
                0, 0, 1.1f, 0, 40,
                0, 0, 0, 1, 0});
    }

    /** Polaroid. */
    public static void applyEffect14(ImageView imageView) {
        apply(imageView, new float[]{
                1.438f, -0.062f, -0.062f, 0, 0,
                -0.122f, 1.378f, -0.122f, 0, 0,
                -0.016f, -0.016f, 1.483f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Faded. */
    public static void applyEffect15(ImageView imageView) {
        // 0.7*x plus an offset lifts black to (50, 45, 40) and lowers white to about (228, 223,
        // 218).
        apply(imageView, new float[]{
                0.7f, 0, 0, 0, 50,
                0, 0.7f, 0, 0, 45,
                0, 0, 0.7f, 0, 40,
                0, 0, 0, 1, 0});
    }

    /** Night. */
    public static void applyEffect16(ImageView imageView) {
        apply(imageView, new float[]{
                0.4f, 0, 0, 0, 0,
                0, 0.5f, 0, 0, 0,
                0, 0, 0.8f, 0, 20,
                0, 0, 0, 1, 0});
    }

    /** Bright. */
    public static void applyEffect17(ImageView imageView) {
        // Adds 60 to each channel, so anything above 195 clamps to 255.
        apply(imageView, new float[]{
                1, 0, 0, 0, 60,
                0, 1, 0, 0, 60,
                0, 0, 1, 0, 60,
                0, 0, 0, 1, 0});
    }

    /** Vivid. */
    public static void applyEffect18(ImageView imageView) {
        applySaturation(imageView, 2);
    }

    /** Muted. */
    public static void applyEffect19(ImageView imageView) {
        applySaturation(imageView, 0.5f);
    }

    /** Channel swap. */
    public static void applyEffect20(ImageView imageView) {
        // R' = B, G' = R and B' = G, so pure red (255, 0, 0) turns green (0, 255, 0).
        apply(imageView, new float[]{
                0, 0, 1, 0, 0,
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Purple tint. */
    public static void applyEffect21(ImageView imageView) {
        apply(imageView, new float[]{
                1.1f, 0, 0, 0, 30,
                0, 0.8f, 0, 0, 0,
                0, 0, 1.1f, 0, 30,
                0, 0, 0, 1, 0});
    }

    /** Hard black and white. */
    public static void applyEffect22(ImageView imageView) {
        // The three weights sum to 2.85, so a grey x becomes 2.85*x - 250: inputs below about 88
        // go black and inputs above about 177 go white.
        apply(imageView, new float[]{
                0.85f, 1.7f, 0.3f, 0, -250,
                0.85f, 1.7f, 0.3f, 0, -250,
                0.85f, 1.7f, 0.3f, 0, -250,
                0, 0, 0, 1, 0});
    }
}
