/*
 * Splash screen that runs a pop animation on the first icon, then swaps in a second icon plus two
 * text views. After a further 700 ms it opens the login screen and closes itself. A pop sound is
 * scheduled separately, 600 ms after creation, independent of how long the animation lasts.
 */
package com.zenbera.AkasiaComandas.View;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenbera.AkasiaComandas.R;

public class vSplashScreen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since window features cannot be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_activity_view);
        final ImageView img = findViewById(R.id.icon);
        final ImageView img2 = findViewById(R.id.icon2);
        final TextView txtAkasia = findViewById(R.id.txtAkasia);
        final TextView txtAkasiaYear = findViewById(R.id.txtAkasiaYear);
        // Hidden until the animation ends, when they replace the first icon.
        img2.setVisibility(View.GONE);
        txtAkasia.setVisibility(View.GONE);
        txtAkasiaYear.setVisibility(View.GONE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.animation_pop);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                img.setVisibility(View.GONE);
                img2.setVisibility(View.VISIBLE);
                txtAkasia.setVisibility(View.VISIBLE);
                txtAkasiaYear.setVisibility(View.VISIBLE);
                // finish() after startActivity keeps back navigation from returning to the splash.
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(vSplashScreen.this, vLoginView.class);
                    vSplashScreen.this.startActivity(intent);
                    vSplashScreen.this.finish();
                }, 700);
            }
        });
        img.startAnimation(anim);
        new Handler().postDelayed(() -> {
            try {
                // MediaPlayer.create returns null if the sound cannot be prepared, so the start
                // call below would throw and be caught.
                MediaPlayer pop = MediaPlayer.create(this, R.raw.pop);
                // The player is released once the sound has played.
                pop.setOnCompletionListener(MediaPlayer::release);
                pop.start();
            } catch (Exception e) {
                // A failed sound is only logged, and the move to login goes ahead regardless.
                e.printStackTrace();
            }
        }, 600);
    }
}
