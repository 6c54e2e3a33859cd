/*
 * Robolectric tests that run the app from its launcher activity through the start screen, guide
 * menus and guide text screens, checking which screen opens, what it shows and which ads appear.
 * Each test fills the config map, keyed by package name, before the splash asks the server for it;
 * after noServer the request fails instead. splash() starts the launcher and answers its
 * permission request, start() waits for the start screen, and tap() clicks a view and builds the
 * activity it opened through next(). MyApp.videoplayer_data and Global.check are static, so they
 * carry state from screen to screen.
 */
package alvavia.livevideocall.videocall.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import adservice.ConfigServer;
import alvavia.livevideocall.videocall.videochat.My_guide.MyApp;
import alvavia.livevideocall.videocall.videochat.My_guide.Saxvideoplayer_Splash_Screen;
import alvavia.livevideocall.videocall.videochat.My_guide.Saxvideoplayer_secondActivity;

/**
 * The app's jobs, from its launcher activity on, against the config server stand-in of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The key under which start() stores the config text in the map the server reads.
     */
    private static final String PACKAGE = "alvavia.livevideocall.videocall.videochat";
    /**
     * Every field entry() writes, so each config entry is complete even when a test sets only one
     * or two of them.
     */
    private static final String[] KEYS = {"admob_interid", "admob_appid", "check_ad_banner", "check_ad_native",
            "check_ad_splash", "check_ad_start", "check_ad_mainguide", "check_ad_subguide", "check_ad_ad_view_exit",
            "fb_inter1", "fb_inter2", "fb_inter3", "fb_inter4", "native_banner1", "native_banner2",
            "fb_native1", "fb_native2", "fb_native3", "fb_native4"};

    /**
     * The server gets this map when it is created; tests fill it afterwards, so the server must
     * read it at request time, when the splash asks.
     */
    private final Map<String, String> config = new HashMap<>();
    private ConfigServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server on port 80 for each test, over the same map.
        server = new ConfigServer(80, config);
    }

    @After
    public void stopServer() {
        // noServer may already have stopped it and set it to null.
        if (server != null) {
            server.stop();
        }
    }

    private void noServer() {
        // With nothing listening, the splash's request fails to connect; nulling the field keeps
        // stopServer from stopping the server twice.
        server.stop();
        server = null;
    }

    /** A config entry: every check_ad_* "off" and every id its own key's name, but for the pairs given. */
    private static String entry(String... keyValues) throws Exception {
        // entry("check_ad_splash", "fb") yields check_ad_splash "fb", every other check_ad_*
        // "off", and ids such as "fb_native2" equal to their own key.
        JSONObject entry = new JSONObject().put("check_localad", false);
        for (String key : KEYS) {
            entry.put(key, key.startsWith("check_ad") ? "off" : key);
        }
        // Arguments are read as key and value pairs, and a later pair overwrites the default
        // written above; an odd count throws on the missing value.
        for (int i = 0; i < keyValues.length; i += 2) {
            entry.put(keyValues[i], keyValues[i + 1]);
        }
        // Returns one JSON object as text; callers wrap entries in brackets to make the array the
        // server returns.
        return entry.toString();
    }

    /** Starts the launcher activity in a fresh process and answers its storage-permission request. */
    private Saxvideoplayer_Splash_Screen splash(boolean granted) {
        // Static data survives between tests, so entries from an earlier run are dropped before
        // the splash loads new ones.
        MyApp.videoplayer_data.clear();
        Saxvideoplayer_Splash_Screen splash = Robolectric.setupActivity(Saxvideoplayer_Splash_Screen.class);
        // Assumes the splash asked for a permission; on Lollipop it asks none, so that test builds
        // the activity directly instead.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // These are Android's PERMISSION_GRANTED and PERMISSION_DENIED values.
        int answer = granted ? 0 : -1;
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer, answer});
        // Forgets any activities started so far, so next() only sees what the splash opens from
        // here on.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return splash;
    }

    /** The config the server answers, then the start screen the splash opens with it. */
    private Saxvideoplayer_secondActivity start(String data) throws Exception {
        // Passing null keeps the map as it is, which is how the no-config tests run.
        if (data != null) {
            config.put(PACKAGE, data);
        }
        splash(true);
        // Three seconds of real time covers the network round trip before the splash moves on.
        return next(Saxvideoplayer_secondActivity.class, 3000);
    }

    /** Runs the main looper for up to ms milliseconds of real time; the next activity started. */
    private static Intent started(long ms) throws InterruptedException {
        // Real time passes between rounds because the config answer arrives off the main thread;
        // each round runs what is due on the main looper, then checks for a started activity.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // idle() runs only tasks due now; delayed ones need idleFor, which is why the ad tests
            // advance the clock themselves.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
        }
        return null;
    }

    private static <T extends Activity> T next(Class<T> expected, long ms) throws InterruptedException {
        Intent intent = started(ms);
        assertNotNull("nothing opened", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the very intent that was started, so any extras the app put in it reach the
        // new screen.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static <T extends Activity> T tap(Activity screen, int id, Class<T> expected) throws InterruptedException {
        screen.findViewById(id).performClick();
        // The tapped screen must open within one second.
        return next(expected, 1000);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity screen, int id) {
        View view = screen.findViewById(id);
        // An ad container that is visible but has no children counts as not shown, so an empty ad
        // slot fails the check.
        return view.getVisibility() == View.VISIBLE && (!(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() > 0);
    }

    // The splash: start and load the ad config.

    @Test
    public void admobSplashKeepsEveryEntryAndOpensTheStartScreenWhenItsAdCloses() throws Exception {
        // Two entries, admob first; both must be kept, and the second stays at index 1.
        config.put(PACKAGE, "[" + entry("check_ad_splash", "admob") + "," + entry("check_ad_splash", "fb") + "]");
        splash(true);
        // The splash waits for its ad instead of moving on.
        assertNull(started(1000));
        assertEquals(2, MyApp.videoplayer_data.size());
        assertEquals("fb", MyApp.videoplayer_data.get(1).check_ad_splash);
        // Advancing the looper clock five seconds lets the delayed steps of the ad run, after
        // which its close opens the start screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        next(Saxvideoplayer_secondActivity.class, 1000);
    }

    @Test
    public void fbSplashOpensTheStartScreenWhenItsAdIsDismissed() throws Exception {
        config.put(PACKAGE, "[" + entry("check_ad_splash", "fb") + "]");
        splash(true);
        assertNull(started(1000));
        // The fb ad needs only two seconds of looper time before its dismissal opens the start
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(Saxvideoplayer_secondActivity.class, 1000);
    }

    @Test
    public void offSplashOpensTheStartScreenAtOnce() throws Exception {
        start("[" + entry() + "]");
    }

    @Test
    public void offSplashOpensTheStartScreenOnLollipopWhereNoPermissionIsAsked() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // Lowers SDK_INT to Lollipop, where the splash asks no permission, so splash() cannot be
        // used.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP);
        try {
            MyApp.videoplayer_data.clear();
            config.put(PACKAGE, "[" + entry() + "]");
            Robolectric.setupActivity(Saxvideoplayer_Splash_Screen.class);
            next(Saxvideoplayer_secondActivity.class, 3000);
        } finally {
            // Restored in finally so later tests run with the real SDK level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void splashWithNoUsableConfigLeavesByTheTimer() throws Exception {
        // With an empty map, and then with an empty array, nothing opens within four seconds, but
        // the timer opens the start screen within two more.
        splash(true);
        assertNull(started(4000));
        next(Saxvideoplayer_secondActivity.class, 2000);
        config.put(PACKAGE, "[]");
        splash(true);
        assertNull(started(4000));
        next(Saxvideoplayer_secondActivity.class, 2000);
    }

    @Test
    public void splashLeavesOnceOnAnHttpOrNetworkFailureAtOnceOrByTheTimerWhenTheAnswerIsLate() throws Exception {
        // A refused connection opens the start screen at once.
        noServer();
        splash(true);
        next(Saxvideoplayer_secondActivity.class, 1000);
        // An HttpServer with no context answers 404 to every path.
        HttpServer notFound = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        notFound.start();
        try {
            splash(true);
            next(Saxvideoplayer_secondActivity.class, 1000);
            // After that failure, no second start screen opens within 5.5 seconds.
            assertNull(started(5500));
            // The first late answer is an HTTP 500 with no body; the second is a valid success
            // reply, sent too late to be used.
            String[] lateAnswers = {"", "{\"success\":1,\"data\":[" + entry() + "]}"};
            AtomicInteger calls = new AtomicInteger();
            notFound.createContext("/", exchange -> {
                try {
                    Thread.sleep(5500);
                } catch (InterruptedException ignored) {
                }
                byte[] body = lateAnswers[calls.getAndIncrement()].getBytes();
                // A length of -1 tells HttpExchange to send no body.
                exchange.sendResponseHeaders(body.length == 0 ? 500 : 200, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            for (String ignored : lateAnswers) {
                splash(true);
                // Each answer takes 5.5 seconds, so the timer opens the start screen, and the late
                // answer must not open a second one.
                next(Saxvideoplayer_secondActivity.class, 5500);
                assertNull(started(2000));
            }
        } finally {
            notFound.stop(0);
        }
    }

    @Test
    public void deniedStoragePermissionClosesTheSplash() throws Exception {
        // Denying the permission finishes the splash without opening anything.
        assertTrue(splash(false).isFinishing());
        assertNull(started(1000));
    }

    // The start screen, menus and text screens, with no config: every screen opens and shows no ad.

    @Test
    public void mainMenuCardsOpenTheirGuideTexts() throws Exception {
        noServer();
        GuideMainMenuActivity menu = tap(start(null), R.id.start, GuideMainMenuActivity.class);
        // With no config, neither ad slot of the menu is shown.
        assertTrue(!shown(menu, R.id.admobnativetemplate) && !shown(menu, R.id.native_banner_ad_container));
        int[] cards = {R.id.cv_livestream, R.id.cv_videocall, R.id.cv_VideoChat};
        String[] titles = {"What is To Tok?", "How to different from many other Totok?", "Whats is video calling?"};
        for (int i = 0; i < cards.length; i++) {
            MainLivestreamActivity guide = tap(menu, cards[i], MainLivestreamActivity.class);
            assertEquals(titles[i], text(guide, R.id.detail));
            assertTrue(!shown(guide, R.id.admobnativetemplate1) && !shown(guide, R.id.native_ad_container));
        }
        // The fourth card opens the sub menu, and its back arrow closes the main menu.
        tap(menu, R.id.cv_lotsofgirls, GuideSubMenuActivity.class);
        menu.findViewById(R.id.ivback).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void subMenuTilesOpenTheirGuideTexts() throws Exception {
        noServer();
        GuideMainMenuActivity menu = tap(start(null), R.id.start, GuideMainMenuActivity.class);
        GuideSubMenuActivity subMenu = tap(menu, R.id.cv_lotsofgirls, GuideSubMenuActivity.class);
        assertTrue(!shown(subMenu, R.id.admobnativetemplate1) && !shown(subMenu, R.id.native_ad_container));
        int[] tiles = {R.id.cv_livestream, R.id.cv_videocall, R.id.cv_VideoChat};
        String[] checks = {Global.beautifulGirls, Global.chatwithgirls, Global.coolvideoCall};
        String[] titles = {"How to meet new friends?", "How to start a chat?", "How to make a good video call?"};
        for (int i = 0; i < tiles.length; i++) {
            SubLivestreamActivity guide = tap(subMenu, tiles[i], SubLivestreamActivity.class);
            // Each tile sets Global.check before SubLivestreamActivity reads it to choose its
            // text.
            assertEquals(checks[i], Global.check);
            assertEquals(titles[i], text(guide, R.id.detail));
            guide.onBackPressed();
            assertTrue(guide.isFinishing());
        }
        subMenu.findViewById(R.id.ivback).performClick();
        assertTrue(subMenu.isFinishing());
    }

    // The interstitials of the guide menus, and their banner and native ads.

    @Test
    public void aLoadedInterstitialShowsFirstAndItsCloseOpensTheTappedScreen() throws Exception {
        // The same flow runs once with AdMob and once with Facebook interstitials enabled on both
        // menus.
        for (String network : new String[]{"admob", "fb"}) {
            GuideMainMenuActivity menu = tap(start("[" + entry("check_ad_mainguide", network, "check_ad_subguide", network) + "]"),
                    R.id.start, GuideMainMenuActivity.class);
            // Nothing opens by itself once the menu is up.
            assertNull(started(200));
            menu.findViewById(R.id.cv_videocall).performClick();
            // Right after the click nothing has started, because the loaded interstitial is shown
            // first; its close then opens the screen.
            assertNull(network, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            next(MainLivestreamActivity.class, 1000);
            assertEquals(Global.videocall, Global.check);
            menu.findViewById(R.id.cv_lotsofgirls).performClick();
            assertNull(network, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            GuideSubMenuActivity subMenu = next(GuideSubMenuActivity.class, 1000);
            assertNull(started(200));
            subMenu.findViewById(R.id.cv_VideoChat).performClick();
            assertNull(network, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            next(SubLivestreamActivity.class, 1000);
            assertEquals(Global.coolvideoCall, Global.check);
        }
    }

    @Test
    public void bannerAndNativeAdsFollowTheConfig() throws Exception {
        // "none" matches neither network, so no banner or native ad may appear anywhere.
        for (String network : new String[]{"admob", "fb", "none"}) {
            GuideMainMenuActivity menu = tap(start("[" + entry("check_ad_banner", network, "check_ad_native", network) + "]"),
                    R.id.start, GuideMainMenuActivity.class);
            GuideSubMenuActivity subMenu = tap(menu, R.id.cv_lotsofgirls, GuideSubMenuActivity.class);
            MainLivestreamActivity guide = tap(menu, R.id.cv_livestream, MainLivestreamActivity.class);
            SubLivestreamActivity subGuide = tap(subMenu, R.id.cv_livestream, SubLivestreamActivity.class);
            // Runs the main looper so the ad loads posted by the four screens can finish.
            started(200);
            assertEquals(network, network.equals("admob"), shown(menu, R.id.admobnativetemplate));
            assertEquals(network, network.equals("admob"), shown(subMenu, R.id.admobnativetemplate1));
            assertEquals(network, network.equals("admob"), shown(guide, R.id.admobnativetemplate1));
            assertEquals(network, network.equals("admob"), shown(subGuide, R.id.admobnativetemplate1));
            assertEquals(network, network.equals("fb"), shown(menu, R.id.native_banner_ad_container));
            if (network.equals("fb")) {
                // NativeAd here reports its placement id as advertiser name, and entry() sets each
                // id to its key, so the title names the placement each screen requested, such as
                // native_banner2 on the menu.
                assertEquals("native_banner2", text(menu, R.id.native_ad_title));
                assertEquals("fb_native2", text(subMenu, R.id.native_ad_title));
                assertEquals("fb_native3", text(guide, R.id.native_ad_title));
                assertEquals("fb_native3", text(subGuide, R.id.native_ad_title));
            } else {
                assertTrue(network, !shown(subMenu, R.id.native_ad_container) && !shown(guide, R.id.native_ad_container));
            }
        }
    }
}
