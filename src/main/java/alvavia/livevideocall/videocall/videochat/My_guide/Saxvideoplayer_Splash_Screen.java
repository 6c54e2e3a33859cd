/*
 * Splash activity that downloads the ad configuration and then leaves for
 * Saxvideoplayer_secondActivity, either after showing an AdMob or Facebook interstitial or
 * directly. Once storage permission is settled, a POST request and a 5-second Timer start
 * together, and whichever finishes first decides how the screen is left. The response handler
 * cancels tm on its ad and failure paths, and the timer sets isTimerStarted so that a response
 * arriving late skips the ad. Parsed records are appended to MyApp.videoplayer_data, but only
 * index 0 is consulted. The back key is swallowed.
 */
package alvavia.livevideocall.videocall.videochat.My_guide;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import alvavia.livevideocall.videocall.videochat.Main_Manager.AdManager;
import alvavia.livevideocall.videocall.videochat.Main_Manager.AdManager2;
import alvavia.livevideocall.videocall.videochat.R;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class Saxvideoplayer_Splash_Screen extends AppCompatActivity {
    /**
     * This field is created only inside the success handler, and Admob_callSplashAd uses its
     * mInterstitialAd.
     */
    private AdManager am;
    private AdManager2 am2;
    LinearLayout showingAd;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * This field stays null until starttimer runs, which is why every cancel checks for null
     * first.
     */
    private Timer tm;
    private Context mContext;
    /**
     * The timer task sets this to true when it fires, and onResume sets it back to false.
     */
    boolean isTimerStarted;
    /**
     * Each element of the data array overwrites this field, so it ends up holding the value from
     * the last element.
     */
    boolean check_localad;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.saxvideoplayer_splash_screen);
        // checkPermission and the request's package-name parameter both use this context.
        mContext = this;
        isTimerStarted = false;
        // Above Lollipop the fetch and the timer start at once when permission is already granted;
        // otherwise onRequestPermissionsResult starts them. Up to Lollipop they start at once.
        try {
            int currentapiVersion = Build.VERSION.SDK_INT;
            if (currentapiVersion  > Build.VERSION_CODES.LOLLIPOP) {
                if (checkPermission()){
                    getdata_Snaptube();
                    starttimer();
                }
                else {
                    requestPermission();
                }
            }
            else {
                getdata_Snaptube();
                starttimer();
            }
        }
        catch (Exception e){

        }
    }

    AsyncHttpClient client_snaptube = new AsyncHttpClient();
    int success = 0 ;
    private void getdata_Snaptube(){

        RequestParams params = new RequestParams();
        // Sends this app's package name as the "packagename" form field.
        params.put("packagename", mContext.getPackageName());

        client_snaptube.post("http://ads.example/adservice/get_flash_media_apps.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                try {
                    // A missing key or wrong type anywhere below throws JSONException, which the
                    // catch block only logs, so no navigation happens here and the timer moves the
                    // screen on after 5 seconds.
                    JSONObject obj = new JSONObject(String.valueOf(response));
                    success = obj.getInt("success");

                    // Only success == 1 with a non-empty "data" array goes on; otherwise the
                    // handler does nothing and leaves the exit to the timer.
                    if (success==1 && obj.getJSONArray("data").length() > 0){
                        JSONArray result_array = obj.getJSONArray("data");
                        // Each element becomes one model appended to the shared list; nothing here
                        // clears that list, and the code below reads only index 0.
                        for (int j = 0; j < result_array.length(); j++) {

                            JSONObject obj_ = result_array.getJSONObject(j);
                            Log.i("ARRAY : ", "" + obj_);

                            // org.json getBoolean accepts a JSON boolean or the strings "true" and
                            // "false", and throws for any other value.
                            check_localad = obj_.getBoolean("check_localad");
                            String admob_interid = obj_.getString("admob_interid");
                            String admob_appid = obj_.getString("admob_appid");
                            String check_ad_banner = obj_.getString("check_ad_banner");
                            String check_ad_native = obj_.getString("check_ad_native");
                            String check_ad_splash = obj_.getString("check_ad_splash");
                            String check_ad_start = obj_.getString("check_ad_start");
                            String check_ad_mainguide = obj_.getString("check_ad_mainguide");
                            String check_ad_subguide = obj_.getString("check_ad_subguide");
                            String check_ad_ad_view_exit = obj_.getString("check_ad_ad_view_exit");
                            String  fb_inter1= obj_.getString("fb_inter1");
                            String  fb_inter2= obj_.getString("fb_inter2");
                            String  fb_inter3= obj_.getString("fb_inter3");
                            String  fb_inter4= obj_.getString("fb_inter4");

                            String  native_banner1= obj_.getString("native_banner1");
                            String  native_banner2= obj_.getString("native_banner2");

                            String  fb_native1= obj_.getString("fb_native1");
                            String  fb_native2= obj_.getString("fb_native2");
                            String  fb_native3= obj_.getString("fb_native3");
                            String fb_native4 =obj_.getString("fb_native4");

                            Saxvideoplayer_Snaptube_Model saxvideoplayer_snaptube_model = new Saxvideoplayer_Snaptube_Model();
                            saxvideoplayer_snaptube_model.setCheck_localad(check_localad);
                            saxvideoplayer_snaptube_model.setAdmob_interid(admob_interid);
                            saxvideoplayer_snaptube_model.setAdmob_appid(admob_appid);
                            saxvideoplayer_snaptube_model.setCheck_ad_banner(check_ad_banner);
                            saxvideoplayer_snaptube_model.setCheck_ad_native(check_ad_native);
                            saxvideoplayer_snaptube_model.setCheck_ad_splash(check_ad_splash);
                            saxvideoplayer_snaptube_model.setCheck_ad_start(check_ad_start);
                            saxvideoplayer_snaptube_model.setCheck_ad_mainguide(check_ad_mainguide);
                            saxvideoplayer_snaptube_model.setCheck_ad_subguide(check_ad_subguide);
                            saxvideoplayer_snaptube_model.setCheck_ad_ad_view_exit(check_ad_ad_view_exit);
                            saxvideoplayer_snaptube_model.setFb_inter1(fb_inter1);
                            saxvideoplayer_snaptube_model.setFb_inter2(fb_inter2);
                            saxvideoplayer_snaptube_model.setFb_inter3(fb_inter3);
                            saxvideoplayer_snaptube_model.setFb_inter4(fb_inter4);
                            saxvideoplayer_snaptube_model.setNative_banner1(native_banner1);
                            saxvideoplayer_snaptube_model.setNative_banner2(native_banner2);
                            saxvideoplayer_snaptube_model.setFb_native1(fb_native1);
                            saxvideoplayer_snaptube_model.setFb_native2(fb_native2);
                            saxvideoplayer_snaptube_model.setFb_native3(fb_native3);
                            saxvideoplayer_snaptube_model.setFb_native4(fb_native4);

                            MyApp.videoplayer_data.add(saxvideoplayer_snaptube_model);
                        }
                        // The app id for initialization comes from string resources, not from the
                        // admob_appid value just parsed.
                        MobileAds.initialize(Saxvideoplayer_Splash_Screen.this, getResources().getString(R.string.admob_appid));

                        // The ad managers are created only after a successful response, so
                        // Admob_callSplashAd cannot run while am is still null.
                        am = new AdManager(Saxvideoplayer_Splash_Screen.this);
                        am2 = new AdManager2(Saxvideoplayer_Splash_Screen.this);
                        // The timer is cancelled before isTimerStarted is checked, so if the timer
                        // has already fired and navigated, no ad is requested; if it has not, the
                        // cancel stops it and the ad callbacks alone decide when to leave.
                        if (MyApp.videoplayer_data.get(0).check_ad_splash.equalsIgnoreCase("admob")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                Admob_callSplashAd();
                            }
                        }


                        else if (MyApp.videoplayer_data.get(0).check_ad_splash.equalsIgnoreCase("fb")){
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted){
                                FB_callsplash();
                            }
                        }

                        else if (MyApp.videoplayer_data.get(0).check_ad_splash.equalsIgnoreCase("off") && !isTimerStarted){
                            Intent intent = new Intent(Saxvideoplayer_Splash_Screen.this, Saxvideoplayer_secondActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                        else if (!isTimerStarted) {
                            Intent intent = new Intent(Saxvideoplayer_Splash_Screen.this, Saxvideoplayer_secondActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject res) {
                // Forwards the JSON-object form of failure to the string form so both share one
                // exit path; String.valueOf turns a null body into "null".
                onFailure(statusCode, headers, String.valueOf(res), t);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                // On a network or HTTP failure the next screen opens right away, unless the timer
                // has already opened it.
                if (tm != null) {
                    tm.cancel();
                    tm.purge();
                }
                if (!isTimerStarted) {
                    Intent intent = new Intent(Saxvideoplayer_Splash_Screen.this, Saxvideoplayer_secondActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }
                Log.e("Response : ", res);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    private InterstitialAd interstitialAd;
    private void FB_callsplash() {
        // The first record's fb_inter1 value serves as the placement id.
        interstitialAd = new InterstitialAd(this, MyApp.videoplayer_data.get(0).fb_inter1);
        interstitialAd.loadAd();
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // On a load error the screen moves on at once, so it never waits for the
                    // timer.
                    Intent intent = new Intent(Saxvideoplayer_Splash_Screen.this, Saxvideoplayer_secondActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }
                @Override
                public void onAdLoaded(Ad ad) {
                    // The ad is shown 2000 ms after loading, and the screen moves on only when it
                    // is dismissed or fails.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAd.show();
                        }
                    }, 2000);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }
                @Override
                public void onInterstitialDisplayed(Ad ad) { }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Intent intent = new Intent(Saxvideoplayer_Splash_Screen.this, Saxvideoplayer_secondActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);

                    finish();
                }
                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
        }
        catch (Exception e){
        }
    }

    private void Admob_callSplashAd() {
        // This replaces any listener already on the AdManager's interstitial, so navigation
        // depends on the callbacks below.
        am.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // AdMob waits 5000 ms after loading before showing, compared with 2000 ms on the
                // Facebook path.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        am.mInterstitialAd.show();
                    }
                }, 5000);
            }

            @Override
            public void onAdClosed() {
                Intent intent = new Intent(Saxvideoplayer_Splash_Screen.this, Saxvideoplayer_secondActivity.class);
                // The AdMob exits use CLEAR_TOP, while every other exit in this class uses
                // NO_ANIMATION.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Intent intent = new Intent(Saxvideoplayer_Splash_Screen.this, Saxvideoplayer_secondActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, including a return from the permission dialog, a
        // timer run that set the flag earlier stops blocking the response handler's ad branches.
        isTimerStarted = false;
    }


    @Override
    public void onBackPressed() {

    }
    /**
     * Returns true only when both checks report PERMISSION_GRANTED.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(mContext,WRITE_EXTERNAL_STORAGE);
        return (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Runs once on the Timer's background thread. It sets isTimerStarted first so that a later
     * response skips the ad. It navigates when the config says "admob" or "fb", when no config
     * is loaded, or when the response handler has not already moved on.
     */
    public void starttimer() {
        TimerTask timeoutTask = new TimerTask() {
            public void run() {
                isTimerStarted = true;
                if (MyApp.videoplayer_data != null && MyApp.videoplayer_data.size() > 0) {

                    if (MyApp.videoplayer_data.get(0).check_ad_splash.equalsIgnoreCase("admob")) {

                        Intent intent = new Intent(Saxvideoplayer_Splash_Screen.this, Saxvideoplayer_secondActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();

                    }
                    else if (MyApp.videoplayer_data.get(0).check_ad_splash.equalsIgnoreCase("fb") || !isFinishing()) {

                        Intent intent = new Intent(Saxvideoplayer_Splash_Screen.this, Saxvideoplayer_secondActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent(Saxvideoplayer_Splash_Screen.this, Saxvideoplayer_secondActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }
            }
        };
        // The task runs once, 5000 ms after scheduling, and the Timer is kept in tm so that the
        // response handler can cancel it.
        tm = new Timer();
        tm.schedule(timeoutTask, 5000);

    }


    private void requestPermission() {


        // The answer arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE, and the
        // fetch and timer start only from there.
        ActivityCompat.requestPermissions(this, new String[]{ WRITE_EXTERNAL_STORAGE,
                        READ_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);

    }




    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 1 is handled, and any other code is ignored.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // If both permissions are granted, the same fetch and timer start as in onCreate;
                // on denial the activity finishes without opening the next screen.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    getdata_Snaptube();
                    starttimer();
                } else {
                    finish();
                }
                break;

        }
    }

}
