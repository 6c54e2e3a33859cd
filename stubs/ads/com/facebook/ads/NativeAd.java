// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): lets the app's ad code run.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Its advertiser name is its placement id, so a screen shows which placement it asked for.
 */
public class NativeAd extends Ad {

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public String getAdvertiserName() {
        return placementId;
    }

    public String getAdBodyText() {
        return "Stand-in native ad";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public void unregisterView() {
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }
}
