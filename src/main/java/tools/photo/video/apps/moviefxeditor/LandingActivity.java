/*
 * Landing screen that lets the user pick a gallery image or open saved creations, and shows ads
 * between these steps. onCreate sets up and starts loading two interstitials, a Facebook one and a
 * publisher one, before wiring the click listeners. A gallery pick flows through openGallery to
 * onActivityResult, which decodes the image into Globals.bitmap and starts CropActivityb. The
 * Facebook interstitial reloads itself after each dismissal, while the publisher one is loaded
 * only once in onCreate. showNativeAd fills the container found in onCreate, so it needs onCreate
 * to have run first.
 */
package tools.photo.video.apps.moviefxeditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tools.photo.video.apps.moviefxeditor.Movie_fx.Adapter.MyCreationActivity;
import tools.photo.video.apps.moviefxeditor.Movie_fx.CropActivityb;
import tools.photo.video.apps.moviefxeditor.splashexit.activity.SplashActivity;
import tools.photo.video.apps.moviefxeditor.splashexit.global.Globals;
import tools.photo.video.apps.moviefxeditor.splashexit.pubads.PublisherInterstitial;

public class LandingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code shared by openGallery and onActivityResult; the crop screen is started with
     * 1025, so its result does not match this guard and is ignored.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    private ImageView iv_gallery, iv_creation;
    private InterstitialAd interstitialAdFB;
    private PublisherInterstitial pubAdInterstitial;
    LinearLayout adContainer;
    LinearLayout adView;
    NativeAd nativeAd;

    /**
     * Starts a system chooser for any image type, then tries to show the Facebook interstitial
     * right away; if that ad has not finished loading, nothing is shown.
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
        showFBInterstitial();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        // Order matters: loadPubInterstitial checks pubAdInterstitial for null, so calling it
        // before initPubAdInterstitial would silently skip loading.
        initPubAdInterstitial();
        loadPubInterstitial();
        // Assigns interstitialAdFB, which onDestroy dereferences without a null check.
        loadFBInterstitialAd();
        iv_gallery = findViewById(R.id.iv_gallery);
        iv_creation = findViewById(R.id.iv_creation);
        iv_gallery.setOnClickListener(this);
        iv_creation.setOnClickListener(this);
        // Container that showNativeAd clears and fills.
        adContainer = findViewById(R.id.native_ad_container);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Facebook interstitial created in onCreate.
        interstitialAdFB.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, a missing intent or a missing URI does nothing, so no crop screen
        // opens.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri filePath = data.getData();
            try {
                //creating bitmap
                Globals.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                Intent in = new Intent(this, CropActivityb.class);
                startActivityForResult(in, 1025);

                showFBInterstitial();

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Image could not be read.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Restarts the splash screen in a fresh task; CLEAR_TASK with NEW_TASK drops this
        // activity's back stack, and the default back handling is never called.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gallery:
                openGallery();
                break;
            case R.id.iv_creation:
                startActivity(new Intent(this, MyCreationActivity.class));
                // The publisher interstitial is shown after the creations screen is launched; it
                // only has an ad if the single load from onCreate succeeded.
                showPubInterstitial();
                break;

            default:
                break;
        }
    }

    private void showFBInterstitial() {
        // Shows the ad only when it is both created and loaded; otherwise the call does nothing.
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
            interstitialAdFB.show();
        }
    }

    private void loadFBInterstitialAd() {
        // The placement id comes from the string resource inter_fb.
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.inter_fb));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads after each dismissal so that the next showFBInterstitial call has an ad
                // ready.
                interstitialAdFB.loadAd();
            }

        });
        interstitialAdFB.loadAd();
    }

    private void initPubAdInterstitial() {
        pubAdInterstitial = new PublisherInterstitial(this);
        // These callbacks only log; a failed load is not retried.
        pubAdInterstitial.setPubAdListener(new PublisherInterstitial.OnPubAdListener() {
            @Override
            public void onPubAdClosed() {
                super.onPubAdClosed();
            }

            @Override
            public void onPubAdFailedToLoad(String error) {
                super.onPubAdFailedToLoad(error);
                Log.e("error", " " + error);
            }

            @Override
            public void onPubAdLoad() {
                super.onPubAdLoad();
                Log.e("adload finish", " ");

            }
        });
    }

    private void loadPubInterstitial() {
        // Skips loading when an ad is already held, so repeated calls do not start duplicate
        // loads.
        if (pubAdInterstitial != null && !pubAdInterstitial.isAdLoaded()) {
            Log.e("adload start", " ");
            pubAdInterstitial.loadPubAd();
        }
    }

    private void showPubInterstitial() {
        // No null check here; this relies on initPubAdInterstitial having run in onCreate.
        pubAdInterstitial.showPubAds();
    }

    public void showNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.native_fb));
        nativeAd.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                Log.i("jj", "onError:n " + error.getErrorCode() + " " + error.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {

                LayoutInflater inflater = LayoutInflater.from(LandingActivity.this);
                // Inflated with attachToRoot false, so the view is added by hand below after any
                // earlier ad view is removed, leaving one ad in the container.
                adView = (LinearLayout) inflater.inflate(R.layout.ad_unit, adContainer, false);

                if (adContainer != null) {
                    adContainer.removeAllViews();
                }

                adContainer.addView(adView);


                ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);

                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                // The icon is fetched asynchronously into the image view, while the media view
                // binds to the ad directly.
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
                nativeAdMedia.setNativeAd(nativeAd);
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(LandingActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
                // Only the title and the call-to-action button are registered as clickable; the
                // body, icon and media are not.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Registers the whole container for impression and click tracking, using only the
                // listed views for clicks.
                nativeAd.registerViewForInteraction(
                        adContainer,
                        clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading is asynchronous; the views are filled only when onAdLoaded fires, and errors are
        // only logged.
        nativeAd.loadAd();
    }
}
