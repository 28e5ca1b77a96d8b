/*
 * Robolectric tests for the edit screen, each started on a uniform 100x80 photo of rgb(100, 150,
 * 200). Helpers read a pixel by drawing a view alone into a fresh bitmap, send raw touch events,
 * and add a sticker through the sticker dialog. The looper is idled wherever a click's effect is
 * posted rather than applied at once. The tests cover effect thumbnails, brightness, sticker
 * selection, raising and deletion, opacity, gallery replacement and Back.
 */
package tools.photo.video.apps.moviefxeditor.Movie_fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import tools.photo.video.apps.moviefxeditor.Movie_fx.stickerviewNew.StickerView;
import tools.photo.video.apps.moviefxeditor.R;
import tools.photo.video.apps.moviefxeditor.splashexit.global.Globals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {

    /**
     * A single colour means any pixel shows whether a filter changed the image.
     */
    private static Bitmap photo(int color) {
        Bitmap b = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static EditActivity start() {
        Globals.bitmap = photo(Color.rgb(100, 150, 200));
        return Robolectric.buildActivity(EditActivity.class).setup().get();
    }

    private static void idle() {
        // Runs tasks posted to the main looper, which lets posted click and adapter work finish
        // before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pixel at (x, y) of the view drawn alone. */
    private static int px(View v, float x, float y) {
        // Needs a laid-out view: Bitmap.createBitmap throws for a zero width or height.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel((int) x, (int) y);
    }

    private static void touch(View v, int action, float x, float y) {
        // Coordinates are relative to the view receiving the event, with down and event times both
        // 0.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void tap(View v, float x, float y) {
        // Down then up at one point, followed by idle so that a click handler posted by the view
        // gets to run.
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    private static StickerView pick(Activity a) {
        // Opens the sticker dialog and clicks its first grid item, which must close the dialog and
        // add the sticker as the last child of main_frm.
        a.findViewById(R.id.ll_Sticker).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((GridView) d.findViewById(R.id.gridStickerList)).performItemClick(null, 0, 0);
        idle();
        assertFalse(d.isShowing());
        ViewGroup frame = a.findViewById(R.id.main_frm);
        return (StickerView) frame.getChildAt(frame.getChildCount() - 1);
    }

    @Test
    public void effectThumbnailSetsItsFilterAndNoneClearsIt() {
        EditActivity a = start();
        View img = a.findViewById(R.id.gal_img);
        int plain = px(img, 50, 40);
        a.findViewById(R.id.ll_Effect).performClick();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom).getVisibility());
        ViewGroup hlv = a.findViewById(R.id.hlv_effect);
        // The effect list shows 19 thumbnails.
        assertEquals(19, hlv.getChildCount());
        // The tap goes to the list at a point 5 px inside the third child, so hit-testing picks
        // that thumbnail.
        tap(hlv, hlv.getChildAt(2).getLeft() + 5, 5);
        // The tapped thumbnail's background turns to the crop colour.
        assertEquals(a.getResources().getColor(R.color.crop), ((ColorDrawable) hlv.getChildAt(2).getBackground()).getColor());
        int sepia = px(img, 50, 40);
        tap(hlv, hlv.getChildAt(1).getLeft() + 5, 5);
        int grey = px(img, 50, 40);
        assertNotEquals(plain, sepia);
        assertNotEquals(plain, grey);
        assertNotEquals(sepia, grey);
        // Equal red and blue in the second thumbnail's result distinguishes it from the plain
        // photo, whose channels are 100 and 200.
        assertEquals(Color.red(grey), Color.blue(grey));
        // The first thumbnail, at x 5, must restore the exact original pixel.
        tap(hlv, 5, 5);
        assertEquals(plain, px(img, 50, 40));
    }

    @Test
    public void brightnessShiftsEveryChannel() {
        EditActivity a = start();
        View img = a.findViewById(R.id.gal_img);
        a.findViewById(R.id.ll_Brightness).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_Bright).getVisibility());
        SeekBar seek = a.findViewById(R.id.seek_bright);
        // Both checks fit an offset of progress minus 50: 80 adds 30 to each channel (100 to 130,
        // 150 to 180, 200 to 230), and 20 subtracts 30.
        seek.setProgress(80);
        assertEquals(Color.rgb(130, 180, 230), px(img, 50, 40));
        seek.setProgress(20);
        assertEquals(Color.rgb(70, 120, 170), px(img, 50, 40));
    }

    @Test
    public void stickersArePickedEditedRaisedAndDeletedEachOnItsOwn() {
        EditActivity a = start();
        a.findViewById(R.id.ll_Sticker).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        GridView grid = d.findViewById(R.id.gridStickerList);
        // The grid starts on the a set, and the c2 tab switches its first item to b1.
        assertEquals(R.drawable.a1, grid.getAdapter().getItem(0));
        d.findViewById(R.id.c2).performClick();
        assertEquals(R.drawable.b1, grid.getAdapter().getItem(0));
        d.dismiss();

        ViewGroup frame = a.findViewById(R.id.main_frm);
        StickerView older = pick(a);
        Bitmap bmp = BitmapFactory.decodeResource(a.getResources(), R.drawable.a1);
        // The sticker bitmap is centred in its view, so left and top give the bitmap's top-left
        // corner.
        float left = (older.getWidth() - bmp.getWidth()) / 2f;
        float top = (older.getHeight() - bmp.getHeight()) / 2f;
        // The red delete mark is centred on the top-left corner while in edit mode.
        assertEquals(Color.RED, px(older, left, top - 8));
        StickerView newer = pick(a);
        assertEquals(3, frame.getChildCount());
        assertEquals(Color.RED, px(newer, left, top - 8));
        // Adding a second sticker takes the first out of edit mode, so only the newest shows the
        // mark.
        assertNotEquals(Color.RED, px(older, left, top - 8));

        // Drag the newer sticker off the older one.
        touch(frame, MotionEvent.ACTION_DOWN, left + 10, top + 10);
        // Moving the newer sticker 70 px each way stops it from covering the older sticker's
        // corner.
        touch(frame, MotionEvent.ACTION_MOVE, left + 80, top + 80);
        touch(frame, MotionEvent.ACTION_UP, left + 80, top + 80);
        // A press on the older one raises it and puts it in edit; a second press on its mark
        // deletes it alone.
        tap(frame, left + 2, top + 2);
        // The press brings the older sticker to the top child index.
        assertSame(older, frame.getChildAt(2));
        // The second tap, exactly on the corner where the mark is centred, removes only the older
        // sticker.
        tap(frame, left, top);
        assertNull(older.getParent());
        assertSame(frame, newer.getParent());
    }

    @Test
    public void opacitySliderAtZeroFadesTheSticker() {
        EditActivity a = start();
        StickerView sticker = pick(a);
        a.findViewById(R.id.ll_Opacity).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_Opa).getVisibility());
        ((SeekBar) a.findViewById(R.id.seek_opa)).setProgress(0);
        // Progress 0 maps to an alpha of 0.30, not to full transparency.
        assertEquals(0.30f, sticker.getAlpha(), 0.001f);
    }

    @Test
    public void galleryPickReplacesThePhotoAndOpensCrop() {
        EditActivity a = start();
        a.findViewById(R.id.ll_Gallery).performClick();
        ShadowActivity sa = shadowOf(a);
        // The gallery option starts a chooser for a result.
        Intent chooser = sa.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Bitmap before = Globals.bitmap;
        // Under native graphics Robolectric's MediaStore.Images.Media.getBitmap returns a new
        // blank bitmap whatever the uri holds.
        sa.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/1")));
        // An OK result with a uri replaces Globals.bitmap and then opens the crop screen.
        assertNotSame(before, Globals.bitmap);
        assertEquals(CropActivityb.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFinishes() {
        EditActivity a = start();
        a.findViewById(R.id.ivBack).performClick();
        assertTrue(a.isFinishing());
    }
}
