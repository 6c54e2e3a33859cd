package alvavia.livevideocall.videocall.videochat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alvavia.livevideocall.videocall.videochat.My_guide.Saxvideoplayer_Splash_Screen;

/**
 * Starts the app in Robolectric, its host here, as its user does (see the README's start
 * command): builds the launcher activity, grants the storage permission when asked, runs the main
 * looper in real time, builds each activity that is started, prints it with the texts it shows,
 * and taps on each screen the next view id of -Dtaps (comma-separated, the start screen's first).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("taps", "").split(",")));
        Activity screen = Robolectric.setupActivity(Saxvideoplayer_Splash_Screen.class);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request != null) {
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        print(screen);
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 8000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup().get();
                print(screen);
                quietSince = System.currentTimeMillis();
            } else if (!taps.isEmpty() && !(screen instanceof Saxvideoplayer_Splash_Screen)
                    && System.currentTimeMillis() - quietSince > 1000) {
                String tap = taps.remove(0);
                System.out.println("-- tap " + tap);
                int id = screen.getResources().getIdentifier(tap, "id", screen.getPackageName());
                screen.findViewById(id).performClick();
            }
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
