/*
 * Wraps one PublisherInterstitialAd created for an activity, with the ad unit id taken from
 * resources, and forwards the loaded, failed and closed events to a replaceable listener. Call
 * loadPubAd first, then showPubAds once onPubAdLoad has fired or isAdLoaded is true; before that,
 * showing does nothing.
 */
package tools.photo.video.apps.moviefxeditor.splashexit.pubads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import tools.photo.video.apps.moviefxeditor.R;

/**
 * Drives a publisher interstitial of the mobile ads SDK and passes each of its events on to an
 * OnPubAdListener.
 */
public class PublisherInterstitial {

    /** Receives the ad's events; each callback does nothing unless overridden. */
    public static class OnPubAdListener {
        public void onPubAdLoad() {
        }

        public void onPubAdFailedToLoad(String error) {
        }

        public void onPubAdClosed() {
        }
    }

    private final PublisherInterstitialAd interstitialAd;
    /**
     * Starts as a listener that does nothing, so events that arrive before setPubAdListener still
     * have a target.
     */
    private OnPubAdListener pubAdListener = new OnPubAdListener();

    public PublisherInterstitial(Activity activity) {
        interstitialAd = new PublisherInterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.pub_interstitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                pubAdListener.onPubAdLoad();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The numeric code is passed on as text: 3 becomes "error code 3".
                pubAdListener.onPubAdFailedToLoad("error code " + errorCode);
            }

            @Override
            public void onAdClosed() {
                pubAdListener.onPubAdClosed();
            }
        });
    }

    public void setPubAdListener(OnPubAdListener listener) {
        // Must not be null: the ad callbacks call it without a check.
        pubAdListener = listener;
    }

    public void loadPubAd() {
        // Each call sends a fresh request.
        interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
    }

    public boolean isAdLoaded() {
        return interstitialAd.isLoaded();
    }

    /** Shows the ad only when one has loaded. */
    public void showPubAds() {
        if (isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
