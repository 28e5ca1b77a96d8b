package tools.photo.video.apps.moviefxeditor.Movie_fx.Interface;

/**
 * Called when a touch elsewhere should take the current sticker out of edit mode.
 */
public interface OnTouch {
    void removeBorder();
}
