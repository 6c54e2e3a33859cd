/*
 * Shows a guide submenu with three rows, each of which opens SubLivestreamActivity with a
 * different Global.check value and intent extra, sometimes with an interstitial ad shown first.
 * When MyApp.videoplayer_data has a first entry, onCreate attaches a close listener to the AdMob
 * interstitial held by AdManager5, starts loading a Facebook interstitial through loadfbinter, and
 * loads one native ad chosen by check_ad_native. A tap in onClick stores the row as code 1, 2 or 3
 * in both admob and facebook. It then either shows the ad picked by check_ad_subguide or navigates
 * at once. When an ad is shown, navigation happens later in that ad's close callback, which reads
 * the same code to pick the destination and then asks for a fresh ad.
 */
package alvavia.livevideocall.videocall.videochat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.TemplateView1;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

import alvavia.livevideocall.videocall.videochat.Main_Manager.AdManager5;
import alvavia.livevideocall.videocall.videochat.My_guide.MyApp;

/**
 * Implements View.OnClickListener itself so the three menu rows share one onClick that switches on
 * the view id, while the back arrow uses its own anonymous listener.
 */
public class GuideSubMenuActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView ivback;
    /**
     * Clickable rows looked up in bind(); each maps to one destination code in onClick.
     */
    RelativeLayout cv_VideoChat, cv_livestream, cv_videocall;
    /**
     * Current Facebook native ad; onAdLoaded compares the loaded ad against this field and ignores
     * any other instance.
     */
    private NativeAd nativeAd;

    /**
     * Looked up only when an AdMob native ad arrives, then made visible and filled.
     */
    private TemplateView1 admobnativetemplate1;
    /**
     * Layout container that inflateAd adds the inflated Facebook ad unit (adView) and its
     * AdChoices view into.
     */
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;
    /**
     * Facebook interstitial created by loadfbinter; it stays null when the ad data list is empty,
     * so onClick checks it for null before calling isAdLoaded.
     */
    private InterstitialAd interstitialAd;
    /**
     * Destination codes written by onClick before an ad is shown: 1 live stream, 2 video call, 3
     * video chat. Both start at 0, and a closed ad with code 0 opens nothing. Every onClick case
     * sets both to the same value; admob is read by the AdMob close listener and facebook by the
     * Facebook dismiss listener.
     */
    private int admob = 0, facebook = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_livestrem);
        // All ad setup depends on the first entry of MyApp.videoplayer_data; with a null or empty
        // list no ad is loaded and every tap navigates directly.
        if (MyApp.videoplayer_data != null && MyApp.videoplayer_data.size() > 0) {

            // The listener goes on the interstitial object reached statically through AdManager5,
            // so it has to be set here before any tap can call show(); onAdClosed then performs
            // the navigation that onClick held back.
            AdManager5.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    // ************ Intent Code Start Here 1 ************
                    if (admob == 1) {

                        // Closed after a tap on the live stream row: Global.check is set before
                        // the activity starts, then a new AdMob ad is requested so a later tap can
                        // show one.
                        Global.check = Global.beautifulGirls;
                        Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                        go_main.putExtra("Live_Stream", 1);
                        startActivity(go_main);

                        // **************** Admob Reload Ads Code *****************
                        AdManager5.requestNewInterstitial();
                    }

                    // ************ Intent Code Start Here 2 ************
                    if (admob == 2) {

                        // Same sequence for code 2, with the Video_Call extra.
                        Global.check = Global.chatwithgirls;
                        Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                        go_main.putExtra("Video_Call", 1);
                        startActivity(go_main);

                        // **************** Admob Reload Ads Code *****************
                        AdManager5.requestNewInterstitial();
                    }

                    // ************ Intent Code Start Here 3 ************
                    if (admob == 3) {

                        // Code 3 opens the video chat variant with the Video_Chat extra.
                        Global.check = Global.coolvideoCall;
                        Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                        go_main.putExtra("Video_Chat", 1);
                        startActivity(go_main);

                        // **************** Admob Reload Ads Code *****************
                        AdManager5.requestNewInterstitial();
                    }

                }

                // Nothing happens on load; onClick checks isLoaded() at tap time instead.
                @Override
                public void onAdLoaded() {
                }
            });

            // Starts the Facebook interstitial load early so it may be ready by the first tap; it
            // loads even when check_ad_subguide does not select it.
            loadfbinter();

            // check_ad_native picks the native ad network, 'admob' or 'fb'; any other value shows
            // no native ad.
            if (MyApp.videoplayer_data.get(0).check_ad_native.equals("admob")) {
                admob_native();
            } else if (MyApp.videoplayer_data.get(0).check_ad_native.equals("fb")) {
                loadNativeAd();
            }

        }

        ivback = findViewById(R.id.ivback);
        // The back arrow behaves like the system back button.
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuideSubMenuActivity.this.onBackPressed();
            }
        });

        // Row listeners are bound whatever the ad data holds, so the menu still works with no ads.
        bind();
    }

    /**
     * Creates the Facebook interstitial from the fb_inter4 placement id of the first data entry
     * and starts loading it. It expects MyApp.videoplayer_data to hold at least one entry, which
     * onCreate checks before calling. Exceptions from setting the listener or loading are caught
     * and ignored, leaving the screen usable without this ad.
     */
    public void loadfbinter() {
        interstitialAd = new InterstitialAd(this, MyApp.videoplayer_data.get(0).fb_inter4);
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // Intent Code Here 1
                    if (facebook == 1) {

                        // Dismissal performs the navigation onClick held back; the facebook code
                        // tells which row was tapped.
                        Global.check = Global.beautifulGirls;
                        Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                        go_main.putExtra("Live_Stream", 1);
                        startActivity(go_main);
                        // Reloads the same ad object right after use so a later tap can show
                        // another interstitial.
                        interstitialAd.loadAd();
                    }

                    // Intent Code Here 2
                    if (facebook == 2) {

                        Global.check = Global.chatwithgirls;
                        Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                        go_main.putExtra("Video_Call", 1);
                        startActivity(go_main);
                        interstitialAd.loadAd();
                    }

                    // Intent Code Here 3
                    if (facebook == 3) {

                        Global.check = Global.coolvideoCall;
                        Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                        go_main.putExtra("Video_Chat", 1);
                        startActivity(go_main);
                        interstitialAd.loadAd();
                    }

                }

                // Load errors are ignored; isAdLoaded() then stays false and onClick falls back to
                // direct navigation.
                @Override
                public void onError(Ad ad, AdError adError) {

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

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {

        }
    }

    /**
     * Looks up the three rows and routes their clicks to this activity's onClick.
     */
    private void bind() {

        cv_livestream = findViewById(R.id.cv_livestream);
        cv_livestream.setOnClickListener(this);

        cv_videocall = findViewById(R.id.cv_videocall);
        cv_videocall.setOnClickListener(this);

        cv_VideoChat = findViewById(R.id.cv_VideoChat);
        cv_VideoChat.setOnClickListener(this);
    }

    /**
     * Each case first stores its destination code, then picks a path from check_ad_subguide.
     * 'admob' shows the AdManager5 interstitial if it is loaded, 'fb' shows the Facebook one if it
     * is loaded, and any other value or a missing data list navigates at once. Example: with 'fb'
     * and no ad loaded yet, tapping the video call row starts SubLivestreamActivity with
     * Video_Call=1 immediately.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_livestream:

                // Codes are set before show() because the close callbacks read them later to
                // choose where to go.
                facebook = 1;
                admob = 1;

                if (MyApp.videoplayer_data != null && MyApp.videoplayer_data.size() > 0) {

                    if (MyApp.videoplayer_data.get(0).check_ad_subguide.equals("admob")) {
                        if (AdManager5.mInterstitialAd.isLoaded()) {
                            // Navigation is held back until onAdClosed, set up in onCreate.
                            AdManager5.mInterstitialAd.show();
                        } else {

                            // ************ Intent Code Start Here 1 ************
                            Global.check = Global.beautifulGirls;
                            Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                            go_main.putExtra("Live_Stream", 1);
                            startActivity(go_main);
                        }
                    } else if (MyApp.videoplayer_data.get(0).check_ad_subguide.equals("fb")) {

                        // The null check covers the case where no Facebook interstitial was
                        // created.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                            // Navigation waits for onInterstitialDismissed.
                            interstitialAd.show();
                        } else {

                            // ************ Intent Code Start Here 1 ************
                            Global.check = Global.beautifulGirls;
                            Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                            go_main.putExtra("Live_Stream", 1);
                            startActivity(go_main);
                        }
                    } else if (MyApp.videoplayer_data.get(0).check_ad_subguide.equals("off")) {

                        // ************ Intent Code Start Here 1 ************
                        Global.check = Global.beautifulGirls;
                        // 'off' and unrecognised values both skip ads and navigate directly.
                        Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                        go_main.putExtra("Live_Stream", 1);
                        startActivity(go_main);
                    } else {
                        // ************ Intent Code Start Here 1 ************
                        Global.check = Global.beautifulGirls;
                        Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                        go_main.putExtra("Live_Stream", 1);
                        startActivity(go_main);
                    }

                } else {

                    // ************ Intent Code Start Here 1 ************
                    Global.check = Global.beautifulGirls;
                    // With no ad data at all, the tap goes straight to the destination.
                    Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                    go_main.putExtra("Live_Stream", 1);
                    startActivity(go_main);
                }

                break;

            case R.id.cv_videocall:

                // Code 2 marks the video call row for whichever close callback runs.
                facebook = 2;
                admob = 2;

                if (MyApp.videoplayer_data != null && MyApp.videoplayer_data.size() > 0) {

                    if (MyApp.videoplayer_data.get(0).check_ad_subguide.equals("admob")) {
                        if (AdManager5.mInterstitialAd.isLoaded()) {
                            AdManager5.mInterstitialAd.show();
                        } else {

                            // ************ Intent Code Start Here 2 ************
                            Global.check = Global.chatwithgirls;
                            Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                            go_main.putExtra("Video_Call", 1);
                            startActivity(go_main);
                        }
                    } else if (MyApp.videoplayer_data.get(0).check_ad_subguide.equals("fb")) {

                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                            interstitialAd.show();
                        } else {

                            // ************ Intent Code Start Here 2 ************
                            Global.check = Global.chatwithgirls;
                            Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                            go_main.putExtra("Video_Call", 1);
                            startActivity(go_main);
                        }
                    } else if (MyApp.videoplayer_data.get(0).check_ad_subguide.equals("off")) {

                        // ************ Intent Code Start Here 2 ************
                        Global.check = Global.chatwithgirls;
                        Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                        go_main.putExtra("Video_Call", 1);
                        startActivity(go_main);
                    } else {
                        // ************ Intent Code Start Here 2 ************
                        Global.check = Global.chatwithgirls;
                        Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                        go_main.putExtra("Video_Call", 1);
                        startActivity(go_main);
                    }

                } else {

                    // ************ Intent Code Start Here 2 ************
                    Global.check = Global.chatwithgirls;
                    Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                    go_main.putExtra("Video_Call", 1);
                    startActivity(go_main);
                }

                break;

            case R.id.cv_VideoChat:

                // Code 3 marks the video chat row.
                facebook = 3;
                admob = 3;

                if (MyApp.videoplayer_data != null && MyApp.videoplayer_data.size() > 0) {

                    if (MyApp.videoplayer_data.get(0).check_ad_subguide.equals("admob")) {
                        if (AdManager5.mInterstitialAd.isLoaded()) {
                            AdManager5.mInterstitialAd.show();
                        } else {

                            // ************ Intent Code Start Here 3 ************
                            Global.check = Global.coolvideoCall;
                            Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                            go_main.putExtra("Video_Chat", 1);
                            startActivity(go_main);
                        }
                    } else if (MyApp.videoplayer_data.get(0).check_ad_subguide.equals("fb")) {

                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                            interstitialAd.show();
                        } else {

                            // ************ Intent Code Start Here 3 ************
                            Global.check = Global.coolvideoCall;
                            Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                            go_main.putExtra("Video_Chat", 1);
                            startActivity(go_main);
                        }
                    } else if (MyApp.videoplayer_data.get(0).check_ad_subguide.equals("off")) {

                        // ************ Intent Code Start Here 3 ************
                        Global.check = Global.coolvideoCall;
                        Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                        go_main.putExtra("Video_Chat", 1);
                        startActivity(go_main);
                    } else {
                        // ************ Intent Code Start Here 3 ************
                        Global.check = Global.coolvideoCall;
                        Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                        go_main.putExtra("Video_Chat", 1);
                        startActivity(go_main);
                    }

                } else {

                    // ************ Intent Code Start Here 3 ************
                    Global.check = Global.coolvideoCall;
                    Intent go_main = new Intent(GuideSubMenuActivity.this, SubLivestreamActivity.class);
                    go_main.putExtra("Video_Chat", 1);
                    startActivity(go_main);
                }

                break;
        }
    }

    /**
     * Initializes the Mobile Ads SDK with the app id resource and requests one native ad for the
     * admob_native_id unit. The template view is looked up and made visible only inside the load
     * callback, so if no ad arrives it stays as the layout defines it.
     */
    public void admob_native() {
        MobileAds.initialize(this, getResources().getString(R.string.admob_appid));

        AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        admobnativetemplate1 = findViewById(R.id.admobnativetemplate1);
                        admobnativetemplate1.setVisibility(View.VISIBLE);
                        admobnativetemplate1.setNativeAd(unifiedNativeAd);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds a Facebook native ad from the fb_native2 placement of the first data entry and loads
     * it; rendering happens in inflateAd once onAdLoaded fires. Errors are ignored, and then
     * nothing is added to the container.
     */
    public void loadNativeAd() {

        nativeAd = new NativeAd(this, MyApp.videoplayer_data.get(0).fb_native2);

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the one currently held in the field.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        nativeAd.loadAd();

    }

    /**
     * Renders a loaded Facebook native ad into native_ad_container: it inflates fb_ad_unit, adds
     * the AdChoices view ahead of it, fills the text fields and registers the clickable views.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Clears any earlier view registration before this ad is registered again below.
        nativeAd.unregisterView();

        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

        // Inflated with attachToRoot false and then added explicitly; the findViewById lookups
        // below find the ad's child views only because this addView runs first.
        adView = (LinearLayout) inflater.inflate(R.layout.fb_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(adView);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fade);
        adView.startAnimation(animation);

        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        // Index 0 places the AdChoices view before the ad unit in the same container.
        adChoicesContainer.addView(new AdChoicesView(getApplicationContext(), nativeAd, true), 0);

        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and call-to-action button are passed as clickable; the media and icon
        // views go in as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

}
