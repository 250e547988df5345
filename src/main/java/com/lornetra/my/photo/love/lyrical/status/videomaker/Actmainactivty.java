package com.lornetra.my.photo.love.lyrical.status.videomaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The home screen after the splash: it leads to the theme catalogue; back opens the exit screen.
 */
public class Actmainactivty extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actmainactivty);
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Actmainactivty.this, MainThemes.class));
            }
        });
    }

    /**
     * Finishes after starting the exit screen, so going back from there does not return here.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, BackActity.class));
        finish();
    }
}
