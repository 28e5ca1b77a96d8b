/*
 * Stand-in for the Facebook Audience Network SDK class of this name (see README): no ad network is
 * reachable here, so every load ends in the listener's onError with a no-fill error and nothing is
 * ever loaded or shown.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
