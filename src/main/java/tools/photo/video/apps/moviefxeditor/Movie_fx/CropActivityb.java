/*
 * Lets the user crop and rotate the image held in the shared Globals.bitmap field, then passes the
 * result on to EditActivity. onCreate starts loading a Facebook interstitial, binds the views and
 * fills the CropImageView from Globals.bitmap. Tapping one of the nine ratio options first resets
 * every highlight through manageColorFilter, then tints the chosen icon and label and sets the
 * matching crop shape. Done writes the cropped bitmap back into the same Globals.bitmap field,
 * starts EditActivity for a result and shows the ad if it has loaded. When EditActivity returns
 * RESULT_OK, this screen reports RESULT_OK to its own caller and closes.
 */
package tools.photo.video.apps.moviefxeditor.Movie_fx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.isseiaoki.simplecropview.CropImageView;

import tools.photo.video.apps.moviefxeditor.R;
import tools.photo.video.apps.moviefxeditor.splashexit.global.Globals;

public class CropActivityb extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that lets onActivityResult tell the EditActivity result apart from any other
     * result this activity receives.
     */
    private static final int Edit_REQUEST = 1025;
    CropImageView cropImageView;
    /**
     * Tappable containers for the nine ratio options; these carry the click listeners, while the
     * ll_ icons and tv_ labels inside them are only recolored.
     */
    private LinearLayout lll_free, lll_Original, lll_1_1, lll_3_4, lll_4_3, lll_4_6, lll_6_4, lll_9_16, lll_16_9;
    private ImageView buttonDone;
    private ImageView buttonCancel;
    private ImageView buttonRotateLeft;
    private ImageView buttonRotateRight;
    /**
     * Ratio icons, tinted with R.color.crop when selected and cleared otherwise.
     */
    private ImageView ll_free, ll_Original, ll_1_1, ll_3_4, ll_4_3,
            ll_4_6, ll_6_4, ll_9_16, ll_16_9;
    /**
     * Ratio labels, colored R.color.crop when selected and white otherwise.
     */
    private TextView tv_free, tv_Original, tv_1_1, tv_3_4, tv_4_3,
            tv_4_6, tv_6_4, tv_9_16, tv_16_9;


    /**
     * Assigned in onCreate before the try block, so a failure in bindViews does not leave it unset
     * when onDestroy calls destroy on it.
     */
    private InterstitialAd interstitialAdFB;

    /**
     * Looks up every view and registers this activity as the click listener on the nine ratio
     * containers and the four action buttons. It then selects the free ratio as the starting
     * state.
     */
    private void bindViews() {

        cropImageView = findViewById(R.id.cropImageView);

        lll_free = findViewById(R.id.lll_free);
        lll_free.setOnClickListener(this);

        lll_Original = findViewById(R.id.lll_Original);
        lll_Original.setOnClickListener(this);

        lll_1_1 = findViewById(R.id.lll_1_1);
        lll_1_1.setOnClickListener(this);

        lll_3_4 = findViewById(R.id.lll_3_4);
        lll_3_4.setOnClickListener(this);

        lll_4_3 = findViewById(R.id.lll_4_3);
        lll_4_3.setOnClickListener(this);

        lll_4_6 = findViewById(R.id.lll_4_6);
        lll_4_6.setOnClickListener(this);

        lll_6_4 = findViewById(R.id.lll_6_4);
        lll_6_4.setOnClickListener(this);

        lll_9_16 = findViewById(R.id.lll_9_16);
        lll_9_16.setOnClickListener(this);

        lll_16_9 = findViewById(R.id.lll_16_9);
        lll_16_9.setOnClickListener(this);

        ll_free = findViewById(R.id.ll_free);
        ll_Original = findViewById(R.id.ll_Original);
        ll_1_1 = findViewById(R.id.ll_1_1);
        ll_3_4 = findViewById(R.id.ll_3_4);
        ll_4_3 = findViewById(R.id.ll_4_3);
        ll_4_6 = findViewById(R.id.ll_4_6);
        ll_6_4 = findViewById(R.id.ll_6_4);
        ll_9_16 = findViewById(R.id.ll_9_16);
        ll_16_9 = findViewById(R.id.ll_16_9);

        tv_free = findViewById(R.id.tv_free);
        tv_Original = findViewById(R.id.tv_Original);
        tv_1_1 = findViewById(R.id.tv_1_1);
        tv_3_4 = findViewById(R.id.tv_3_4);
        tv_4_3 = findViewById(R.id.tv_4_3);
        tv_4_6 = findViewById(R.id.tv_4_6);
        tv_6_4 = findViewById(R.id.tv_6_4);
        tv_9_16 = findViewById(R.id.tv_9_16);
        tv_16_9 = findViewById(R.id.tv_16_9);

        // This must run only after all ll_ and tv_ fields are assigned, because manageColorFilter
        // dereferences each one. Calling it earlier would throw inside onCreate's try block and
        // leave the buttons below without listeners.
        manageColorFilter();
        ll_free.setColorFilter(getResources().getColor(R.color.crop));
        tv_free.setTextColor(getResources().getColor(R.color.crop));

        // Starts the crop in free mode so the crop shape matches the highlighted option.
        cropImageView.setCropMode(CropImageView.CropMode.FREE);

        buttonDone = findViewById(R.id.buttonDone);
        buttonDone.setOnClickListener(this);

        buttonCancel = findViewById(R.id.buttonCancel);
        buttonCancel.setOnClickListener(this);

        buttonRotateLeft = findViewById(R.id.buttonRotateLeft);
        buttonRotateLeft.setOnClickListener(this);

        buttonRotateRight = findViewById(R.id.buttonRotateRight);
        buttonRotateRight.setOnClickListener(this);

    }


    /**
     * Builds the interstitial with the placement id from the string resources and starts loading
     * at once. Showing it happens later, in showFBInterstitial.
     */
    private void loadFBInterstitialAd() {
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.inter_fb));

        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Loading a new ad after each dismissal means a later Done tap can show another
                // ad.
                interstitialAdFB.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        interstitialAdFB.loadAd();
    }


    /**
     * Clears the tint on all nine icons and sets all nine labels to white. Every ratio case calls
     * this before highlighting its own pair, so only one option stays marked.
     */
    private void manageColorFilter() {

        ll_free.setColorFilter(null);
        ll_Original.setColorFilter(null);
        ll_1_1.setColorFilter(null);
        ll_3_4.setColorFilter(null);
        ll_4_3.setColorFilter(null);
        ll_4_6.setColorFilter(null);
        ll_6_4.setColorFilter(null);
        ll_9_16.setColorFilter(null);
        ll_16_9.setColorFilter(null);

        tv_free.setTextColor(getResources().getColor(R.color.white));
        tv_Original.setTextColor(getResources().getColor(R.color.white));
        tv_1_1.setTextColor(getResources().getColor(R.color.white));
        tv_3_4.setTextColor(getResources().getColor(R.color.white));
        tv_4_3.setTextColor(getResources().getColor(R.color.white));
        tv_4_6.setTextColor(getResources().getColor(R.color.white));
        tv_6_4.setTextColor(getResources().getColor(R.color.white));
        tv_9_16.setTextColor(getResources().getColor(R.color.white));
        tv_16_9.setTextColor(getResources().getColor(R.color.white));
    }


    /**
     * Shows nothing if the ad has not finished loading, so Done never waits on the network.
     */
    private void showFBInterstitial() {

            if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
                interstitialAdFB.show();
            }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Any result other than RESULT_OK, such as a cancel from EditActivity, keeps this screen
        // open so the user can crop again.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case Edit_REQUEST:
                    // Passes success up to the caller before closing, so the chain of screens can
                    // close together.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }


    }

    @Override
    public void onBackPressed() {
        // Uses the default behavior: the activity finishes without setting a result, so its caller
        // sees a cancel.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        try {
            switch (v.getId()) {
                case R.id.buttonDone:

                    // After this line Globals.bitmap holds the crop rather than the source image;
                    // EditActivity gets its input through this shared field, not through the
                    // Intent.
                    Globals.bitmap = cropImageView.getCroppedBitmap();

                    startActivityForResult(new Intent(CropActivityb.this, EditActivity.class), Edit_REQUEST);

                    // The edit screen is launched first, and the ad, if one has loaded, is then
                    // shown over it.
                    showFBInterstitial();


                    break;

                case R.id.buttonCancel:
                    finish();
                    break;

                case R.id.buttonRotateLeft:
                    // Rotates the image 90 degrees counter-clockwise; ROTATE_90D below turns it
                    // clockwise.
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;

                case R.id.buttonRotateRight:

                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);

                    break;

                case R.id.lll_free:

                    manageColorFilter();
                    ll_free.setColorFilter(getResources().getColor(R.color.crop));
                    tv_free.setTextColor(getResources().getColor(R.color.crop));

                    cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case R.id.lll_Original:

                    manageColorFilter();
                    ll_Original.setColorFilter(getResources().getColor(R.color.crop));
                    tv_Original.setTextColor(getResources().getColor(R.color.crop));

                    // FIT_IMAGE makes the crop frame follow the image's own aspect ratio.
                    cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;
                case R.id.lll_1_1:

                    manageColorFilter();
                    ll_1_1.setColorFilter(getResources().getColor(R.color.crop));
                    tv_1_1.setTextColor(getResources().getColor(R.color.crop));

                    cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
                case R.id.lll_3_4:

                    manageColorFilter();
                    ll_3_4.setColorFilter(getResources().getColor(R.color.crop));
                    tv_3_4.setTextColor(getResources().getColor(R.color.crop));

                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case R.id.lll_4_3:

                    manageColorFilter();
                    ll_4_3.setColorFilter(getResources().getColor(R.color.crop));
                    tv_4_3.setTextColor(getResources().getColor(R.color.crop));

                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;

                case R.id.lll_4_6:

                    manageColorFilter();
                    ll_4_6.setColorFilter(getResources().getColor(R.color.crop));
                    tv_4_6.setTextColor(getResources().getColor(R.color.crop));

                    // This case and the 6:4 case use setCustomRatio instead of a CropMode
                    // constant. A 4:6 frame has the same shape as 2:3, and 6:4 the same as 3:2.
                    cropImageView.setCustomRatio(4, 6);
                    break;

                case R.id.lll_6_4:

                    manageColorFilter();
                    ll_6_4.setColorFilter(getResources().getColor(R.color.crop));
                    tv_6_4.setTextColor(getResources().getColor(R.color.crop));

                    cropImageView.setCustomRatio(6, 4);
                    break;

                case R.id.lll_9_16:

                    manageColorFilter();
                    ll_9_16.setColorFilter(getResources().getColor(R.color.crop));
                    tv_9_16.setTextColor(getResources().getColor(R.color.crop));

                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;
                case R.id.lll_16_9:

                    manageColorFilter();
                    ll_16_9.setColorFilter(getResources().getColor(R.color.crop));
                    tv_16_9.setTextColor(getResources().getColor(R.color.crop));

                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;
            }
        } catch (Exception | Error e) {
            Toast.makeText(this, "Image could not be processed.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad object along with the activity.
        interstitialAdFB.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop);
        // Ad loading happens outside the try block, so a view-binding failure does not stop it.
        loadFBInterstitialAd();

        try {
            bindViews();

            // Takes the bitmap from the shared field only when the view has none yet. If
            // Globals.bitmap is null, the view stays empty.
            if (cropImageView.getImageBitmap() == null)
                cropImageView.setImageBitmap(Globals.bitmap);


        } catch (Exception | Error ignored) {

        }


    }
}
