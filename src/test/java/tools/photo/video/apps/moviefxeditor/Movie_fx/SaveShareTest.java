/*
 * Robolectric tests for saving, sharing and listing edits, with each test starting on a 200x150
 * blue photo. Saving writes a JPEG of main_frm into the Globals.Edit_Folder_name folder under
 * external storage and starts ShareActivity. The tests check the saved pixels, the failure toast,
 * the share intent, the chain of OK results that closes Share, then Edit, then Crop, and the
 * creations grid listing newest first.
 */
package tools.photo.video.apps.moviefxeditor.Movie_fx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import tools.photo.video.apps.moviefxeditor.Movie_fx.Adapter.MyCreationActivity;
import tools.photo.video.apps.moviefxeditor.Movie_fx.Adapter.ShareActivity;
import tools.photo.video.apps.moviefxeditor.R;
import tools.photo.video.apps.moviefxeditor.splashexit.global.Globals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    /**
     * The folder every save writes into; tests assert on its contents.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(), Globals.Edit_Folder_name);

    @Before
    public void photo() {
        // Other tests replace Globals.bitmap, so each test resets it before an activity reads it.
        Globals.bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        Globals.bitmap.eraseColor(Color.BLUE);
    }

    private static EditActivity edit(Intent intent) {
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    private static Intent save(EditActivity a) {
        a.findViewById(R.id.ivSave).performClick();
        // Returns null when the click started no activity, as on a failed save.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertBlue(Bitmap b, int x, int y) {
        int c = b.getPixel(x, y);
        // The loose thresholds absorb JPEG compression; the message shows the point and its hex
        // colour.
        assertTrue(x + "," + y + ": " + Integer.toHexString(c), Color.red(c) < 40 && Color.green(c) < 40 && Color.blue(c) > 210);
    }

    @Test
    public void saveWritesFrameAndStartsShare() throws Exception {
        EditActivity a = edit(null);
        a.findViewById(R.id.ll_Sticker).performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridStickerList)).performItemClick(null, 0, 0);
        // The brightness panel is opened so the test can check that saving hides it.
        a.findViewById(R.id.ll_Brightness).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup frm = a.findViewById(R.id.main_frm);
        // The sticker is drawn at the frame's centre; a touch there puts it back in edit mode,
        // with its delete mark at the sticker's top-left corner (24px up and left).
        int x = frm.getWidth() / 2, y = frm.getHeight() / 2;
        // The event goes straight to child 1, the sticker, so x and y are in its own coordinates.
        frm.getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        a.findViewById(R.id.ivSave).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ll_Bright).getVisibility());
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ShareActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1025, started.requestCode);
        // The saved path held in EditActivity._url must lie directly in the saves folder.
        assertEquals(dir, new File(EditActivity._url).getParentFile());
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(EditActivity._url));
        assertEquals(frm.getWidth(), saved.getWidth());
        assertEquals(frm.getHeight(), saved.getHeight());
        assertBlue(saved, 2, 2);
        assertBlue(saved, 190, 140);
        // By the comment above, (x - 30, y - 30) falls inside the delete mark, so blue there shows
        // the mark is left out of the saved image.
        assertBlue(saved, x - 30, y - 30);
        save(a);
        // A second save adds a new file instead of overwriting the first.
        assertEquals(2, dir.list().length);
    }

    @Test
    public void failedSaveStaysOnEdit() throws Exception {
        // A plain file where the folder should be: the JPEG can't be written.
        dir.getParentFile().mkdirs();
        // true confirms nothing existed at that path before.
        assertTrue(dir.createNewFile());
        assertNull(save(edit(null)));
        assertEquals("Image could not be saved.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsSavedJpeg() {
        // The intent returned by save is fed to ShareActivity, as the app would start it.
        ShareActivity s = Robolectric.buildActivity(ShareActivity.class, save(edit(null))).setup().get();
        s.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(dir.listFiles()[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void homeFinishesEditAndCrop() {
        // Crop reads the blue bitmap set in photo(); its Done intent then starts the edit screen.
        CropActivityb crop = Robolectric.buildActivity(CropActivityb.class).setup().get();
        crop.findViewById(R.id.buttonDone).performClick();
        Intent toEdit = shadowOf(crop).getNextStartedActivity();
        EditActivity a = edit(toEdit);
        Intent toShare = save(a);
        ShareActivity s = Robolectric.buildActivity(ShareActivity.class, toShare).setup().get();
        s.findViewById(R.id.btn_home).performClick();
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // Each screen finishes with OK only after the screen it started returns OK, so Home closes
        // Share, then Edit, then Crop.
        shadowOf(a).receiveResult(toShare, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertFalse(crop.isFinishing());
        shadowOf(crop).receiveResult(toEdit, Activity.RESULT_OK, null);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    }

    @Test
    public void creationsListsSavedFilesNewestFirst() {
        // Expects no saves folder at first, and an empty grid for it.
        assertFalse(dir.exists());
        assertEquals(0, grid().getCount());
        EditActivity a = edit(null);
        save(a);
        save(a);
        GridView g = grid();
        assertEquals(2, g.getChildCount());
        // Position 0 is the latest save, so files are ordered newest first.
        assertEquals(EditActivity._url, ((File) g.getItemAtPosition(0)).getPath());
        assertNotNull(((android.widget.ImageView) g.getChildAt(1)).getDrawable());
    }

    private static GridView grid() {
        // A new creations screen is built on each call, and idling lets posted loading finish
        // before the grid is read.
        GridView g = Robolectric.buildActivity(MyCreationActivity.class).setup().get().findViewById(R.id.gv_creation);
        ShadowLooper.idleMainLooper();
        return g;
    }
}
