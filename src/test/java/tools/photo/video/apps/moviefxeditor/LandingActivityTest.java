/*
 * Robolectric tests for the first screens. Each builds an activity through setup, clicks a view or
 * presses back, and then reads the intent the shadow activity recorded, without launching
 * anything. They pin the splash start button, the gallery chooser with its cancel and success
 * outcomes, the creations button and the back behaviour of the landing screen.
 */
package tools.photo.video.apps.moviefxeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import tools.photo.video.apps.moviefxeditor.Movie_fx.Adapter.MyCreationActivity;
import tools.photo.video.apps.moviefxeditor.Movie_fx.CropActivityb;
import tools.photo.video.apps.moviefxeditor.splashexit.activity.SplashActivity;
import tools.photo.video.apps.moviefxeditor.splashexit.global.Globals;

@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    /**
     * Takes the next intent sent with plain startActivity; it throws NullPointerException if
     * nothing was started.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startButtonOpensLanding() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btn_start).performClick();
        assertEquals(LandingActivity.class.getName(), startedClass(splash));
    }

    @Test
    public void galleryPickGoesToCropAndCancelChangesNothing() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(landing);
        landing.findViewById(R.id.iv_gallery).performClick();
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // The chooser wraps the real picker in EXTRA_INTENT, so the checks go to the inner intent.
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        // A marker bitmap: a cancelled pick must leave this exact object in Globals.
        Bitmap before = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Globals.bitmap = before;
        shadow.receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertSame(before, Globals.bitmap);
        // A cancelled pick must not start the crop screen.
        assertNull(shadow.getNextStartedActivityForResult());

        Uri uri = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registers real PNG bytes under the content URI so that reading the picked image gives
        // something decodable.
        shadowOf(landing.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        assertNotNull(Globals.bitmap);
        // A successful pick replaces the marker with a newly decoded bitmap.
        assertNotSame(before, Globals.bitmap);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(CropActivityb.class.getName(), crop.intent.getComponent().getClassName());
        // Pins the request code under which the crop screen's result comes back to the landing
        // screen.
        assertEquals(1025, crop.requestCode);
    }

    @Test
    public void creationsOpensTheList() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.iv_creation).performClick();
        assertEquals(MyCreationActivity.class.getName(), startedClass(landing));
    }

    @Test
    public void backRestartsSplashAsNewTask() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.onBackPressed();
        Intent splash = shadowOf(landing).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The flags must match exactly, both CLEAR_TASK and NEW_TASK and nothing else, so back
        // empties the task and starts the splash afresh.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, splash.getFlags());
    }
}
