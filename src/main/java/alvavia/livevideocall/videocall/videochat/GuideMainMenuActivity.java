/*
 * Shows a menu of four tiles and routes each tap to a screen, optionally putting an interstitial
 * ad in between. onCreate wires the shared AdManager4 AdMob interstitial and a Facebook
 * interstitial, then loads one native banner, but only when MyApp.videoplayer_data has an entry;
 * its first entry's fields choose the ad network and ad ids. onClick records the tapped tile as a
 * number 1 to 4 in the facebook and admob fields, then shows a loaded interstitial or navigates at
 * once. When an ad is shown, navigation happens later in that network's dismiss callback, which
 * reads the stored number. Tiles 1 to 3 set Global.check and open MainLivestreamActivity with an
 * int extra, and tile 4 opens GuideSubMenuActivity.
 */
package alvavia.livevideocall.videocall.videochat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

import alvavia.livevideocall.videocall.videochat.Main_Manager.AdManager4;
import alvavia.livevideocall.videocall.videochat.My_guide.MyApp;

/**
 * Implements View.OnClickListener so the four menu tiles share onClick, and a tile is told apart
 * by its view id.
 */
public class GuideMainMenuActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView ivback;
    /**
     * Menu tiles looked up in bind(); each one has this activity as its click listener.
     */
    RelativeLayout cv_videocall,cv_livestream,cv_VideoChat,cv_lotsofgirls;

    /**
     * Container and native banner used when check_ad_banner is "fb"; inflateAd fills
     * nativeAdLayout with adView.
     */
    private NativeAdLayout nativeAdLayout;
    private NativeBannerAd nativeBannerAd;
    private LinearLayout adView;

    /**
     * Looked up only inside the AdMob load callback, so it stays null until a native ad arrives.
     */
    private TemplateView admobnativetemplate;
    /**
     * Created in loadfbinter only when videoplayer_data had an entry during onCreate, otherwise
     * null, which is why onClick checks it for null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Tile chosen by the last tap (1 live stream, 2 video call, 3 video chat, 4 sub menu, 0 before
     * any tap); set in onClick before show() and read by the two dismiss callbacks.
     */
    private  int facebook,admob;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girls);

        // Without remote data no ad listener, interstitial or banner is set up, and every tap in
        // onClick falls through to direct navigation.
        if ((MyApp.videoplayer_data != null) && (MyApp.videoplayer_data.size() > 0)) {
            // AdManager4.mInterstitialAd is static and shared, so this call sets the listener that
            // receives its close events while this screen is in use.
            AdManager4.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    // Closing the ad runs the navigation that onClick deferred; for example, a tap
                    // on cv_videocall stores 2, the ad shows, and on close the admob == 2 branch
                    // opens MainLivestreamActivity with "Video_Call" = 1.
                    if (admob == 1) {
                        Global.check = Global.livestrem;
                        Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                        intent.putExtra("Live_Stream", 1);
                        startActivity(intent);
                        // An AdMob interstitial can be shown only once, so a new one is requested
                        // after each close, letting a later tap show an ad again.
                        AdManager4.requestNewInterstitial();
                    }
                    if (admob == 2) {
                        Global.check = Global.videocall;
                        Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                        intent.putExtra("Video_Call", 1);
                        startActivity(intent);
                        AdManager4.requestNewInterstitial();
                    }

                    if (admob == 3) {
                        Global.check = Global.videochat;
                        Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                        intent.putExtra("Video_Chat", 1);
                        startActivity(intent);
                        AdManager4.requestNewInterstitial();
                    }

                    // The sub-menu branch leaves Global.check unchanged and passes no extra.
                    if (admob == 4) {
                        Intent intent = new Intent(GuideMainMenuActivity.this, GuideSubMenuActivity.class);
                        startActivity(intent);
                        AdManager4.requestNewInterstitial();
                    }
                }
            });

            // loadfbinter reads fb_inter3 from entry 0, so it may run only inside this non-empty
            // guard.
            loadfbinter();

            // "admob" loads a native template ad, "fb" loads a Facebook native banner, and any
            // other value loads no banner.
            if (MyApp.videoplayer_data.get(0).check_ad_banner.equals("admob")) {
                loadBanner();
            } else if (MyApp.videoplayer_data.get(0).check_ad_banner.equals("fb")) {
                loadnative_bannerad();
            }
        }

        ivback = findViewById(R.id.ivback);
        // The back arrow has its own listener, so it never reaches onClick.
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Runs after setContentView because bind() looks views up in that layout; the tiles get
        // listeners whether or not ad data exists.
        bind();
    }

    private void bind() {
        cv_livestream=findViewById(R.id.cv_livestream);
        cv_livestream.setOnClickListener(this);

        cv_videocall=findViewById(R.id.cv_videocall);
        cv_videocall.setOnClickListener(this);

        cv_VideoChat=findViewById(R.id.cv_VideoChat);
        cv_VideoChat.setOnClickListener(this);

        cv_lotsofgirls=findViewById(R.id.cv_lotsofgirls);
        cv_lotsofgirls.setOnClickListener(this);

    }
    /**
     * Builds the Facebook interstitial with the fb_inter3 id, attaches the dismiss-to-navigate
     * listener and starts loading; any exception from setup or loading is swallowed, which leaves
     * the ad unloaded so onClick navigates directly.
     */
    public void  loadfbinter(){

        interstitialAd = new InterstitialAd(GuideMainMenuActivity.this,  MyApp.videoplayer_data.get(0).fb_inter3);

        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // Same mapping from stored tile to screen as the AdMob close listener, driven
                    // by the facebook field.
                    if (facebook == 1) {
                        Global.check = Global.livestrem;
                        Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                        intent.putExtra("Live_Stream", 1);
                        startActivity(intent);
                        // A shown Facebook interstitial must be loaded again before it can be
                        // shown once more, so each dismissal starts a fresh load.
                        interstitialAd.loadAd();
                    }

                    if (facebook == 2) {
                        Global.check = Global.videocall;
                        Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                        intent.putExtra("Video_Call", 1);
                        startActivity(intent);
                        interstitialAd.loadAd();
                    }
                    if (facebook == 3) {
                        Global.check = Global.videochat;
                        Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                        intent.putExtra("Video_Chat", 1);
                        startActivity(intent);
                        interstitialAd.loadAd();
                    }
                    if (facebook == 4) {
                        Intent intent = new Intent(GuideMainMenuActivity.this, GuideSubMenuActivity.class);
                        startActivity(intent);
                        interstitialAd.loadAd();
                    }
                }

                // Load failures are ignored; isAdLoaded() then stays false and taps navigate
                // without an ad.
                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {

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
            });
            interstitialAd.loadAd();
        } catch (Exception ignored) {

        }

    }

    /**
     * For a tile tap the routing is the same for every tile: "admob" shows the AdMob ad if loaded,
     * "fb" shows the Facebook ad if loaded, and "off", any other value, no data, or an ad that is
     * not ready all navigate immediately.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cv_livestream:
                // Both fields are set before any show() call so whichever network's dismiss
                // callback fires knows the destination.
                facebook = 1;
                admob = 1;
                if (MyApp.videoplayer_data != null && MyApp.videoplayer_data.size() > 0) {

                    if (MyApp.videoplayer_data.get(0).check_ad_mainguide.equals("admob")) {
                        // With no ad ready no close callback will come, so navigation happens
                        // right here.
                        if (AdManager4.mInterstitialAd.isLoaded()) {
                            AdManager4.mInterstitialAd.show();
                        } else{
                            Global.check = Global.livestrem;
                            Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                            intent.putExtra("Live_Stream", 1);
                            startActivity(intent);
                        }
                    } else if (MyApp.videoplayer_data.get(0).check_ad_mainguide.equals("fb")) {
                        // interstitialAd is null when videoplayer_data was null or empty during
                        // onCreate, even if the list has entries by the time of the tap.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            Global.check = Global.livestrem;
                            Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                            intent.putExtra("Live_Stream", 1);
                            startActivity(intent);
                        }
                    }else if (MyApp.videoplayer_data.get(0).check_ad_mainguide.equals("off")) {
                        Global.check = Global.livestrem;
                        Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                        intent.putExtra("Live_Stream", 1);
                        startActivity(intent);

                    } else {
                        Global.check = Global.livestrem;
                        Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                        intent.putExtra("Live_Stream", 1);
                        startActivity(intent);
                    }
                } else {
                    Global.check = Global.livestrem;
                    Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                    intent.putExtra("Live_Stream", 1);
                    startActivity(intent);
                }
                break;

            // Video call tile: same flow as the live stream tile, with value 2, Global.videocall
            // and the "Video_Call" extra.
            case R.id.cv_videocall:
                facebook = 2;
                admob = 2;
                if (MyApp.videoplayer_data != null && MyApp.videoplayer_data.size() > 0) {
                    if (MyApp.videoplayer_data.get(0).check_ad_mainguide.equals("admob")) {
                        if (AdManager4.mInterstitialAd.isLoaded()) {
                            AdManager4.mInterstitialAd.show();
                        } else{
                            Global.check = Global.videocall;
                            Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                            intent.putExtra("Video_Call", 1);
                            startActivity(intent);
                        }
                    } else if (MyApp.videoplayer_data.get(0).check_ad_mainguide.equals("fb")) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            Global.check = Global.videocall;
                            Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                            intent.putExtra("Video_Call", 1);
                            startActivity(intent);
                        }
                    }else if (MyApp.videoplayer_data.get(0).check_ad_mainguide.equals("off")) {
                        Global.check = Global.videocall;
                        Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                        intent.putExtra("Video_Call", 1);
                        startActivity(intent);

                    } else {
                        Global.check = Global.videocall;
                        Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                        intent.putExtra("Video_Call", 1);
                        startActivity(intent);
                    }
                } else {
                    Global.check = Global.videocall;
                    Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                    intent.putExtra("Video_Call", 1);
                    startActivity(intent);
                }
                break;

            // Video chat tile: same flow with value 3, Global.videochat and the "Video_Chat"
            // extra.
            case R.id.cv_VideoChat:
                facebook = 3;
                admob = 3;
                if (MyApp.videoplayer_data != null && MyApp.videoplayer_data.size() > 0) {
                    if (MyApp.videoplayer_data.get(0).check_ad_mainguide.equals("admob")) {
                        if (AdManager4.mInterstitialAd.isLoaded()) {
                            AdManager4.mInterstitialAd.show();
                        } else{
                            Global.check = Global.videochat;
                            Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                            intent.putExtra("Video_Chat", 1);
                            startActivity(intent);
                        }
                    } else if (MyApp.videoplayer_data.get(0).check_ad_mainguide.equals("fb")) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            Global.check = Global.videochat;
                            Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                            intent.putExtra("Video_Chat", 1);
                            startActivity(intent);
                        }
                    }else if (MyApp.videoplayer_data.get(0).check_ad_mainguide.equals("off")) {
                        Global.check = Global.videochat;
                        Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                        intent.putExtra("Video_Chat", 1);
                        startActivity(intent);
                    } else {
                        Global.check = Global.videochat;
                        Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                        intent.putExtra("Video_Chat", 1);
                        startActivity(intent);
                    }
                } else {
                    Global.check = Global.videochat;
                    Intent intent = new Intent(GuideMainMenuActivity.this, MainLivestreamActivity.class);
                    intent.putExtra("Video_Chat", 1);
                    startActivity(intent);
                }
                break;

            // Only the four tiles register this listener, so the default branch is reached by
            // cv_lotsofgirls; it stores 4 and opens GuideSubMenuActivity without changing
            // Global.check.
            default:
                facebook = 4;
                admob = 4;
                if (MyApp.videoplayer_data != null && MyApp.videoplayer_data.size() > 0) {

                    if (MyApp.videoplayer_data.get(0).check_ad_mainguide.equals("admob")) {

                        if (AdManager4.mInterstitialAd.isLoaded()) {
                            AdManager4.mInterstitialAd.show();
                        } else{
                            Intent intent = new Intent(GuideMainMenuActivity.this, GuideSubMenuActivity.class);
                            startActivity(intent);
                        }

                    } else if (MyApp.videoplayer_data.get(0).check_ad_mainguide.equals("fb")) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(GuideMainMenuActivity.this, GuideSubMenuActivity.class);
                            startActivity(intent);
                        }
                    }else if (MyApp.videoplayer_data.get(0).check_ad_mainguide.equals("off")) {
                        Intent intent = new Intent(GuideMainMenuActivity.this, GuideSubMenuActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(GuideMainMenuActivity.this, GuideSubMenuActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(GuideMainMenuActivity.this, GuideSubMenuActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
    /**
     * Initializes the Mobile Ads SDK with the app id from resources, then requests one unified
     * native ad with the native id from resources; only a success listener is attached, so on
     * failure the template is left as it is in the layout.
     */
    public void loadBanner(){
        MobileAds.initialize(this, getResources().getString(R.string.admob_appid));

        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString( R.string.admob_native_id));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                // The template is made visible only once an ad exists.
                admobnativetemplate = findViewById(R.id.admobnativetemplate);
                admobnativetemplate.setVisibility(View.VISIBLE);

                // The ad is placed in the TemplateView with id admobnativetemplate,
                // using a default template style.
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                admobnativetemplate.setStyles(styles);
                admobnativetemplate.setNativeAd(unifiedNativeAd);
            }
        });

        // Starts a single load request; onUnifiedNativeAdLoaded runs when it succeeds.
        builder.build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * Creates a Facebook native banner with the native_banner2 id from entry 0 and loads it;
     * inflateAd runs only from onAdLoaded, so nothing is added to the screen if loading fails.
     */
    public void loadnative_bannerad(){
        nativeBannerAd = new NativeBannerAd(GuideMainMenuActivity.this, MyApp.videoplayer_data.get(0).native_banner2);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }
    /**
     * Inflates native_banner_ad_layout into native_banner_ad_container, then fills the AdChoices
     * slot, the title, social context, sponsored label and call-to-action from the ad's data, and
     * finally registers the views for clicks and impressions.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);

        // The inflated view is attached by the addView call below, not by inflate(), because
        // attachToRoot is false.
        LayoutInflater inflater = LayoutInflater.from(GuideMainMenuActivity.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdChoices view is built from this ad and the layout that holds it.
        AdOptionsView adOptionsView = new AdOptionsView(GuideMainMenuActivity.this, nativeBannerAd, nativeAdLayout);
        // Clearing the container first means it holds just this one AdChoices view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE, so the button keeps its space when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }

}
