package com.lornetra.my.photo.love.lyrical.status.videomaker;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.beldalio.video.maker.GetDatas;

import app.storage.LyricalStorage;

/**
 * The category grid: MainThemes' feed loading and grid on GetDatas.currentCategory's feed, titled
 * with MainThemes.selectedCategory. Back returns to MainThemes.
 */
public class Seconthemes extends MainThemes {

    @Override
    public int layoutId() {
        return R.layout.seconthemes;
    }

    @Override
    public boolean loadOwnFeed() {
        // The category button set these just before it started this screen.
        themeCategory = LyricalStorage.newAlternateCategory;
        themeDirectory = LyricalStorage.lyricalDirectory;
        ((TextView) findViewById(R.id.txtTitle)).setText(selectedCategory);
        findViewById(R.id.imgExitBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Without a network nothing loads and the grid stays empty; only a toast is shown.
        if (GetDatas.isNetworkAvailable(getApplicationContext())) {
            new ThemeLoadTask(GetDatas.currentCategory).execute(new String[0]);
        } else {
            Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
        }
        // Returns true on both paths, whether or not a load was started.
        return true;
    }

    /**
     * Only finishes, so it returns to the screen underneath rather than opening the exit screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
