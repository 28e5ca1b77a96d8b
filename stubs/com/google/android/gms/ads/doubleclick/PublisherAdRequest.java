/*
 * Stand-in for the Google Mobile Ads SDK class of this name (see README): no ad network is
 * reachable here, so every load ends in onAdFailedToLoad with a no-fill error and nothing is ever
 * loaded or shown.
 */
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
