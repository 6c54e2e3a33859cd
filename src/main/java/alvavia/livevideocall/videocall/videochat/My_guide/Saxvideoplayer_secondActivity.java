package alvavia.livevideocall.videocall.videochat.My_guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import alvavia.livevideocall.videocall.videochat.GuideMainMenuActivity;
import alvavia.livevideocall.videocall.videochat.Main_Manager.AdManager4;
import alvavia.livevideocall.videocall.videochat.Main_Manager.AdManager5;
import alvavia.livevideocall.videocall.videochat.R;

/**
 * The start screen the splash opens. When config exists it creates the interstitials that the
 * guide menus read; its Start button opens the guide main menu.
 */
public class Saxvideoplayer_secondActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saxvideoplayer_second_activity);

        if (MyApp.videoplayer_data != null && MyApp.videoplayer_data.size() > 0) {
            new AdManager4(this);
            new AdManager5(this);
        }

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Saxvideoplayer_secondActivity.this, GuideMainMenuActivity.class));
            }
        });
    }
}
