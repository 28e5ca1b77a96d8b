/*
 * Robolectric tests for the crop screen. Each test first places a 300x200 blue photo with a red
 * 10x10 top-left corner in Globals.bitmap, then builds the activity and clicks views found by
 * their id names. The tests cover four things: ratio highlighting and crop size, quarter-turn
 * rotation, Done handing the crop to EditActivity with request code 1025, and Cancel.
 */
package tools.photo.video.apps.moviefxeditor.Movie_fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import tools.photo.video.apps.moviefxeditor.R;
import tools.photo.video.apps.moviefxeditor.splashexit.global.Globals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivitybTest {
    /**
     * The three arrays line up by index: X holds the id suffix of each ratio option, and W and H
     * hold the size expected from getCroppedBitmap when that option is chosen.
     */
    private static final String[] X = {"free", "Original", "1_1", "3_4", "4_3", "4_6", "6_4", "9_16", "16_9"};
    /**
     * On a 300x200 photo the frame is as tall as the image allows, so 3_4 gives 200*3/4 = 150 wide
     * and 4_6 gives 133.3, which rounds to 133; 16_9 is width-bound instead, at 300*9/16 = 168.75,
     * which rounds to 169.
     */
    private static final int[] W = {300, 300, 200, 150, 267, 133, 300, 113, 300};
    private static final int[] H = {200, 200, 200, 200, 200, 200, 200, 200, 169};

    private CropActivityb start() {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The red corner marks orientation, so the rotation test can see where the top-left ends
        // up.
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        // Set before buildActivity so the photo is already there when setup() creates the screen.
        Globals.bitmap = photo;
        return Robolectric.buildActivity(CropActivityb.class).setup().get();
    }

    private static void click(Activity a, String name) {
        // Looks the id up by name so tests can build it from strings such as "lll_" + suffix;
        // getIdentifier returns 0 for an unknown name.
        a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName())).performClick();
    }

    private static void assertSize(int w, int h, Bitmap b) {
        // The tolerance of 1 absorbs rounding, such as 168.75 becoming 169.
        assertEquals(w, b.getWidth(), 1);
        assertEquals(h, b.getHeight(), 1);
    }

    @Test
    public void ratioOptionHighlightsOnlyItselfAndSetsItsMode() {
        CropActivityb a = start();
        int crop = a.getResources().getColor(R.color.crop);
        CropImageView view = a.findViewById(R.id.cropImageView);
        // Runs X.length + 1 passes: pass 0 checks the starting state with nothing clicked, which
        // expects "free" to be selected, and the last pass wraps to index 0 so that "free" is
        // clicked again after 16_9.
        for (int n = 0; n <= X.length; n++) {
            int chosen = n % X.length;
            if (n > 0) {
                click(a, "lll_" + X[chosen]);
            }
            for (int i = 0; i < X.length; i++) {
                ImageView icon = a.findViewById(a.getResources().getIdentifier("ll_" + X[i], "id", a.getPackageName()));
                TextView label = a.findViewById(a.getResources().getIdentifier("tv_" + X[i], "id", a.getPackageName()));
                // Only the chosen option may carry the crop-colour SRC_ATOP tint and crop-coloured
                // label; every other icon must have no filter and a white label.
                if (i == chosen) {
                    assertEquals(new PorterDuffColorFilter(crop, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
                    assertEquals(crop, label.getCurrentTextColor());
                } else {
                    assertNull(X[i], icon.getColorFilter());
                    assertEquals(Color.WHITE, label.getCurrentTextColor());
                }
            }
            assertSize(W[chosen], H[chosen], view.getCroppedBitmap());
        }
    }

    @Test
    public void rotateButtonsTurnAQuarterOppositeWays() {
        CropActivityb a = start();
        CropImageView view = a.findViewById(R.id.cropImageView);
        // A right turn maps (x, y) to (199 - y, x) in the 200x300 result, so the red block moves
        // to x 190..199, y 0..9, and (195, 4) falls inside it.
        click(a, "buttonRotateRight");
        Bitmap b = view.getImageBitmap();
        assertSize(200, 300, b);
        assertEquals(Color.RED, b.getPixel(195, 4));
        // The left turn undoes the right one, putting the red block back at the top-left.
        click(a, "buttonRotateLeft");
        b = view.getImageBitmap();
        assertSize(300, 200, b);
        assertEquals(Color.RED, b.getPixel(4, 4));
    }

    @Test
    public void doneHandsCropToEditAndOnlyOkFinishes() {
        CropActivityb a = start();
        ShadowActivity shadow = shadowOf(a);
        click(a, "lll_1_1");
        // Each Done overwrites Globals.bitmap with the current crop, so the second one, after 4_6,
        // leaves a 133x200 bitmap.
        click(a, "buttonDone");
        assertSize(200, 200, Globals.bitmap);
        click(a, "lll_4_6");
        click(a, "buttonDone");
        assertSize(133, 200, Globals.bitmap);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(EditActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1025, started.requestCode);
        // A cancelled result from the edit screen must leave the crop screen open; only RESULT_OK
        // finishes it and passes OK on.
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertFalse(a.isFinishing());
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    @Test
    public void cancelFinishes() {
        CropActivityb a = start();
        click(a, "buttonCancel");
        assertTrue(a.isFinishing());
    }
}
