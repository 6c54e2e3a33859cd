// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): lets the app's ad code run.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
