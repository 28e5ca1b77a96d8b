/*
 * Builds a new shader on each call from three fresh random colours, fitted to the Point given at
 * construction. The Point is kept by reference, so changes the caller makes to its x and y later
 * apply to every gradient made after that.
 */
package tools.photo.video.apps.moviefxeditor.textdemo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Random;

/**
 * Makes gradients of random colours that span the given width and height.
 */
public class GradientManager {
    private final Random random = new Random();
    private final Point size;

    public GradientManager(Context context, Point size) {
        this.size = size;
    }

    private int[] randomColors() {
        int[] colors = new int[3];
        for (int i = 0; i < colors.length; i++) {
            // nextInt(256) gives 0–255 per channel, and Color.rgb makes the colour fully opaque.
            colors[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        return colors;
    }

    public Shader getRandomLinearGradient() {
        // Runs diagonally from the top-left corner to (x, y); MIRROR reflects the colours beyond
        // that span, so anything past it sees them in reverse.
        return new LinearGradient(0, 0, size.x, size.y, randomColors(), null, Shader.TileMode.MIRROR);
    }

    public Shader getRandomRadialGradient() {
        // A radial gradient needs a radius above 0, even before the view is laid out.
        float radius = Math.max(1, Math.max(size.x, size.y) / 2f);
        // Centred in the box: a 300x100 size gives the centre (150, 50) and a radius of 150.
        return new RadialGradient(size.x / 2f, size.y / 2f, radius, randomColors(), null, Shader.TileMode.MIRROR);
    }

    public Shader getRandomSweepGradient() {
        // Sweep gradients take no tile mode; with null positions the three colours are spread
        // evenly around the centre.
        return new SweepGradient(size.x / 2f, size.y / 2f, randomColors(), null);
    }
}
