/*
 * Robolectric tests for the text dialog of the edit screen, each opened on a fresh EditActivity
 * with a 200x200 photo. The dialog, its preview TextView and a view lookup helper are kept in
 * fields. type() enters text and confirms it, and most tests need that step before styling
 * applies. The tests cover text confirmation and its sticker, font, size, gradient and emboss,
 * colour picking, and trimTransparentBorder.
 */
package tools.photo.video.apps.moviefxeditor.Movie_fx;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import tools.photo.video.apps.moviefxeditor.Movie_fx.stickerviewNew.StickerView;
import tools.photo.video.apps.moviefxeditor.R;
import tools.photo.video.apps.moviefxeditor.splashexit.global.Globals;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextDailogTest {
    private EditActivity activity;
    private Dialog dialog;
    /**
     * The preview that every style change is applied to.
     */
    private TextView tv;

    @Before
    public void open() {
        Globals.bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        activity.findViewById(R.id.ll_Text).performClick();
        dialog = ShadowDialog.getLatestDialog();
        tv = v(R.id.TV_Text);
        idle();
    }

    /**
     * The return type is inferred at each call site, so a wrong view type only fails with a
     * ClassCastException there.
     */
    private <T extends View> T v(int id) {
        return dialog.findViewById(id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(String text) {
        ((EditText) v(R.id.ET_text)).setText(text);
        // Done confirms the entered text, and idle runs any posted follow-up.
        v(R.id.ed_done).performClick();
        idle();
    }

    @Test
    public void textIsConfirmedAndAddedAsSticker() {
        EditText et = v(R.id.ET_text);
        assertEquals(View.VISIBLE, v(R.id.ll_Editlayer).getVisibility());
        assertEquals(View.GONE, v(R.id.setdata).getVisibility());
        // Empty text sets an error and keeps the edit layer shown.
        type("");
        assertEquals("Please Enter Text", et.getError().toString());
        assertEquals(View.VISIBLE, v(R.id.ll_Editlayer).getVisibility());
        // Valid text moves into the preview, clears the input and swaps the edit layer for
        // setdata.
        type("Hello");
        assertEquals("Hello", tv.getText().toString());
        assertEquals("", et.getText().toString());
        assertEquals(View.GONE, v(R.id.ll_Editlayer).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.setdata).getVisibility());
        ViewGroup frame = activity.findViewById(R.id.main_frm);
        int before = frame.getChildCount();
        // Closing adds the text as a sticker appended after the existing children.
        v(R.id.dailog_close).performClick();
        assertEquals(before + 1, frame.getChildCount());
        StickerView sticker = (StickerView) frame.getChildAt(before);
        // Reads the private fields inEdit and bitmap by name, so renaming either breaks this test
        // only at run time.
        assertTrue((Boolean) ReflectionHelpers.getField(sticker, "inEdit"));
        Bitmap bmp = ReflectionHelpers.getField(sticker, "bitmap");
        // The sticker bitmap is no larger than the preview, which fits a trimmed rendering of it.
        assertTrue(bmp.getWidth() > 0 && bmp.getWidth() <= tv.getWidth());
        assertTrue(bmp.getHeight() > 0 && bmp.getHeight() <= tv.getHeight());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void spinnerPositionSetsItsFont() {
        type("Hello");
        Spinner spinner = v(R.id.spinnerFont);
        // Goes from last to first so each setSelection is a real change; a Spinner does not notify
        // when the position stays the same.
        for (int i = spinner.getCount() - 1; i >= 0; i--) {
            spinner.setSelection(i);
            idle();
            // The spinner's items are Typeface objects, applied as they are.
            assertEquals(spinner.getItemAtPosition(i), tv.getTypeface());
        }
    }

    @Test
    public void sizeAbove20SetsSp() {
        // scaledDensity converts sp to pixels.
        float sp = activity.getResources().getDisplayMetrics().scaledDensity;
        SeekBar size = v(R.id.size);
        size.setProgress(50);
        assertEquals(50 * sp, tv.getTextSize(), 0.01);
        // Progress 10 leaves the size at 50 sp.
        size.setProgress(10);
        assertEquals(50 * sp, tv.getTextSize(), 0.01);
    }

    @Test
    public void gradientAndEmboss() {
        type("Hello");
        // btn sets a shader on the preview's paint without changing its text.
        v(R.id.btn).performClick();
        assertNotNull(tv.getPaint().getShader());
        assertEquals("Hello", tv.getText().toString());
        v(R.id.rb_emboss).performClick();
        assertTrue(tv.getPaint().getMaskFilter() instanceof EmbossMaskFilter);
        // Normal removes the mask filter; emboss and deboss each set an EmbossMaskFilter.
        v(R.id.rb_normal).performClick();
        assertNull(tv.getPaint().getMaskFilter());
        v(R.id.rb_deboss).performClick();
        assertTrue(tv.getPaint().getMaskFilter() instanceof EmbossMaskFilter);
    }

    @Test
    public void colourNeedsTextThenPickedColourIsSet() {
        // Picking a colour before any text shows a toast instead of the picker.
        v(R.id.colorpic).performClick();
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());
        type("Hello");
        v(R.id.btn).performClick();
        v(R.id.rb_emboss).performClick();
        v(R.id.colorpic).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The picker's second child is its hex field, prefilled with opaque white.
        EditText hex = (EditText) ((ViewGroup) shadowOf(picker).getView()).getChildAt(1);
        assertEquals("#FFFFFFFF", hex.getText().toString());
        hex.setText("#FF00C000");
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Applying a colour also clears the shader and mask filter set above.
        assertEquals(0xFF00C000, tv.getCurrentTextColor());
        assertNull(tv.getPaint().getShader());
        assertNull(tv.getPaint().getMaskFilter());
    }

    @Test
    public void trimTransparentBorder() {
        // Both set pixels bound the opaque area, spanning x 10..59 (50 wide) and y 5..34 (30
        // tall), so they become the result's corners.
        Bitmap bmp = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        bmp.setPixel(10, 5, Color.RED);
        bmp.setPixel(59, 34, Color.BLUE);
        Bitmap out = activity.trimTransparentBorder(bmp);
        assertEquals(50, out.getWidth());
        assertEquals(30, out.getHeight());
        assertEquals(Color.RED, out.getPixel(0, 0));
        assertEquals(Color.BLUE, out.getPixel(49, 29));
        // A fully transparent bitmap yields null.
        assertNull(activity.trimTransparentBorder(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }
}
