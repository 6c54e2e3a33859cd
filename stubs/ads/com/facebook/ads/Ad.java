// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): lets the app's ad code run.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * A load answers later on the main thread, so a listener set just after loadAd() still hears it:
 * an empty or missing placement id fails, any other loads.
 */
public abstract class Ad {
    final Handler handler = new Handler(Looper.getMainLooper());
    final String placementId;
    AdListener listener;
    boolean loaded;

    Ad(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError());
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }
}
