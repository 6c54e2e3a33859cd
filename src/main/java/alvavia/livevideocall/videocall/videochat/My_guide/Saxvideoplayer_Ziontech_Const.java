package alvavia.livevideocall.videocall.videochat.My_guide;

/**
 * App-wide static settings. The AdMob id strings start empty and nothing here sets them.
 */
public class Saxvideoplayer_Ziontech_Const {

    // BY default Admob Fetch Ids is set to false.

    public static boolean ADMOB_FETCH_IDS = false;

    public static String PRIVACY_POLICY = "http://privacy.example/policy.htm";

    // Allows the admob inter ad on exit press

    public static boolean isActive_adMob = true;

    public static String ADMOB_APP_ID = "";

    public static String ADMOB_NATIVE_AD = "";

    public static String ADMOB_INTER_AD = "";

    public static String ADMOB_BANNER_AD = "";



}
