package tools.photo.video.apps.moviefxeditor.splashexit.global;

import android.graphics.Bitmap;

/**
 * Values shared between the screens.
 */
public class Globals {
    /** The photo handed from screen to screen: picked, cropped, then edited. */
    public static Bitmap bitmap;
    /** Folder under external storage where EditActivity saves and MyCreationActivity reads. */
    public static String Edit_Folder_name = "Creations";
}
