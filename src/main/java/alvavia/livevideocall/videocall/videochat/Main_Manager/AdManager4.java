package alvavia.livevideocall.videocall.videochat.Main_Manager;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import alvavia.livevideocall.videocall.videochat.My_guide.MyApp;

/**
 * Holds the guide main menu's AdMob interstitial on the admob_interid of the first config entry,
 * and requests its first ad when created.
 */
public class AdManager4 {

    public static InterstitialAd mInterstitialAd;

    public AdManager4(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(MyApp.videoplayer_data.get(0).admob_interid);
        requestNewInterstitial();
    }

    public static void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
