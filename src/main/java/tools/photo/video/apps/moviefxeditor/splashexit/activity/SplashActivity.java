/*
 * Shows the splash layout and starts LandingActivity when btn_start is tapped, without finishing
 * itself.
 */
package tools.photo.video.apps.moviefxeditor.splashexit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import tools.photo.video.apps.moviefxeditor.LandingActivity;
import tools.photo.video.apps.moviefxeditor.R;

/**
 * The launcher screen. Its start button opens LandingActivity; back leaves the app.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The splash is not finished here, so it stays beneath LandingActivity in the
                // task.
                startActivity(new Intent(SplashActivity.this, LandingActivity.class));
            }
        });
    }
}
