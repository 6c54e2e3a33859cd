package alvavia.livevideocall.videocall.videochat.My_guide;

import android.app.Application;

import java.util.ArrayList;

/**
 * The application class. videoplayer_data holds every ad config entry the splash screen receives;
 * the screens read the first one.
 */
public class MyApp extends Application {

    public static ArrayList<Saxvideoplayer_Snaptube_Model> videoplayer_data = new ArrayList<>();
}
