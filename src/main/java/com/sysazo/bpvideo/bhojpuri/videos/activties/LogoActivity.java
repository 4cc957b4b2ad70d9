package com.sysazo.bpvideo.bhojpuri.videos.activties;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sysazo.bpvideo.bhojpuri.videos.R;

public class LogoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        // The logo stays up for 2000 ms on a background thread, so the UI thread is not blocked.
        Thread splashTread = new Thread() {
            public void run() {
                try {
                    synchronized (this) {
                        wait(2000);
                    }
                } catch (InterruptedException e) {
                } finally {
                    // finally runs even on interrupt, so SplashActivity starts and this screen
                    // leaves the back stack, unless the user already left it with back.
                    if (!isFinishing()) {
                        finish();
                        Intent intent = new Intent(LogoActivity.this, SplashActivity.class);
                        startActivity(intent);
                    }
                }
            }
        };
        splashTread.start();
    }
}
