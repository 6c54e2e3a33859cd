// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): lets the app's ad code run.
package com.facebook.ads;

import android.content.Context;

/**
 * show() on a loaded ad is displayed and dismissed later on the main thread, and the ad stays
 * unloaded until the next load.
 */
public class InterstitialAd extends Ad {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            handler.post(() -> {
                ((InterstitialAdListener) listener).onInterstitialDisplayed(this);
                ((InterstitialAdListener) listener).onInterstitialDismissed(this);
            });
        }
    }
}
