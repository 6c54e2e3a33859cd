// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): lets the app's ad code run.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
