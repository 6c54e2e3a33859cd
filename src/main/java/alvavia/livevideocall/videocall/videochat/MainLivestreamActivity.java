/*
 * Shows one of three informational texts chosen by Global.check, plus one native ad whose network
 * is chosen by the first entry of MyApp.videoplayer_data. onCreate fills the text through bind()
 * first. Then, when the data list has an entry, it loads an AdMob or a Facebook native ad
 * according to check_ad_native. A Facebook ad is rendered by inflateAd only after its load
 * callback fires for the ad currently held in nativeAd.
 */
package alvavia.livevideocall.videocall.videochat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.TemplateView1;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

import alvavia.livevideocall.videocall.videochat.My_guide.MyApp;

public class MainLivestreamActivity extends AppCompatActivity {
    /**
     * Current Facebook native ad; load callbacks for any other instance are ignored.
     */
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;
    /**
     * Heading and body views filled by bind() according to Global.check.
     */
    TextView smsdetail, detail;
    private TemplateView1 admobnativetemplate1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_livestream);
        // Called right after setContentView so the text views exist. The text does not depend on
        // the ad data, so it is set even when the data list is null or empty.
        bind();
        if (MyApp.videoplayer_data != null && MyApp.videoplayer_data.size() > 0) {


            // 'admob' and 'fb' each load one native ad; any other value shows none.
            if (MyApp.videoplayer_data.get(0).check_ad_native.equals("admob")) {
                admob_native();
            } else if (MyApp.videoplayer_data.get(0).check_ad_native.equals("fb")) {
                loadNativeAd();
            }

        }
    }


    /**
     * Initializes Mobile Ads with the app id resource, then requests one native ad for the
     * admob_native_id unit; the template is made visible only once an ad arrives.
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


    public void loadNativeAd() {

        // Uses the fb_native3 placement id of the first data entry; onCreate calls this only when
        // that entry exists.
        nativeAd = new NativeAd(this, MyApp.videoplayer_data.get(0).fb_native3);

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Guards against callbacks for an ad other than the current one.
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
     * Inflates fb_ad_unit into native_ad_container, puts the AdChoices view at index 0 ahead of
     * it, and fills the ad's text and button. The child-view lookups run after addView because
     * they search the activity's hierarchy, where the inflated unit appears only once it has been
     * added.
     */
    private void inflateAd(NativeAd nativeAd) {
        // Clears any previous registration before registerViewForInteraction below.
        nativeAd.unregisterView();

        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

        adView = (LinearLayout) inflater.inflate(R.layout.fb_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(adView);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fade);
        adView.startAnimation(animation);

        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        adChoicesContainer.addView(new AdChoicesView(getApplicationContext(), nativeAd, true), 0);

        TextView nativeAdTitle;
        TextView nativeAdSocialContext;
        TextView nativeAdBody;
        TextView sponsoredLabel;
        AdIconView nativeAdIcon;
        Button nativeAdCallToAction;
        MediaView nativeAdMedia;

        nativeAdIcon = findViewById(R.id.native_ad_icon);
        nativeAdTitle = findViewById(R.id.native_ad_title);
        nativeAdMedia = findViewById(R.id.native_ad_media);
        nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        nativeAdBody = findViewById(R.id.native_ad_body);
        sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);


        // Setting the Text
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        // Media and icon views are passed apart from the clickable list, which holds only the
        // title and button.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Compares Global.check against three Global constants and sets the matching heading and body;
     * if none matches, both views keep their layout text. Global.check is expected to be set and
     * non-null before this screen opens, since equals is called on it.
     */
    private void bind() {
        smsdetail = findViewById(R.id.smsdetail);
        detail = findViewById(R.id.detail);
        if (Global.check.equals(Global.livestrem)) {
            detail.setText("What is To Tok?");
            smsdetail.setText("Totok is a messaging application. It was launched in Abu Dhabi Global Free Economic Zone market. \n\nIt has a free calls and free messages. Totok no voice and video call offered unlocked and allows the message and call your family and friends using the internet (4G / 3G / 2G Wifi available).");
        } else if (Global.check.equals(Global.videocall)) {
            detail.setText("How to different from many other Totok?");
            smsdetail.setText(" Totok differs other applications for our superior design that our users love, such as high audio and video quality and rich functionality of the group communities for upto 20 people, and the group chat for up to 10,000 people and many others. \n\nMessage : \n\nGo talk quickly start the process of change phone numbers. Then you can send a message operation soft place on many device. \n\nEmoji Sticker : \n\nAdd fun stickers and use emoji to express your feelings send your best friends. \n\nVideo call : \n\nInstant video call live or share at any time with a group call or video chat.");
        } else if (Global.check.equals(Global.videochat)) {
            detail.setText("Whats is video calling?");
            smsdetail.setText("Video call is like a normal phone, except you can see the person you are calling and who can see. \n\nThis makes each visit very special because you never lose again a great moment. You can see the first steps of a nephew, a brother who may live far away, or anything else that you do not want to miss. You'll feel like you're there with them! \n\nVideo call is a telephone call using an Internet connection, sometimes called VoIP, which uses the video to transmit a live image of the person making the call. \n\nVideo calls are made using a computer webcam or other electronic device with a camera with video capability, such as a smartphone system, tablet or a phone with video capability. \n\nWhile it is always the best way to see things in person, video calling is the next best thing. The best part is that it is easy to do with your phone and you can make video calls, where you have access to the Internet.");
        }
    }

    /**
     * Calls finish() after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
