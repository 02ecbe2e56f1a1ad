package com.branevex.flowers.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.branevex.flowers.R;
import com.branevex.flowers.Services.TimerService;

/**
 * Launcher: shows the logo, starts the reminder service, then opens the picture grid after a
 * short delay and finishes.
 */
public class Splash_Screen extends FragmentActivity {
    static final int SPLASH_DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        startService(new Intent(this, TimerService.class));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash_Screen.this, MainActivity.class));
                finish();
            }
        }, SPLASH_DELAY);
    }
}
