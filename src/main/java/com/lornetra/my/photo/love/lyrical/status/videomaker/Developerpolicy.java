/*
 * Shows a bundled HTML page from the app's assets in a WebView, with a progress bar that hides
 * once the page finishes or a link is followed. Back, the toolbar back image and the home menu
 * item all route to onBackPressed, which finishes and then calls ExitHelper.onExit. Activity pause
 * and resume are forwarded to the WebView.
 */
package com.lornetra.my.photo.love.lyrical.status.videomaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import strings.StringConcat;

import androidx.appcompat.app.AppCompatActivity;

public class Developerpolicy extends AppCompatActivity {
    /**
     * Built once when the class loads, from two static fields of other classes joined with literal
     * pieces, so those classes are initialised first.
     */
    public static String configKey = StringConcat.concat(new StringBuilder().append(Shareactivty.tag).append("te"), Picviwer.defaultPrefix, "api", "ll", "on");
    public ImageView backB;
    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        finish();
        ExitHelper.onExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.polcyprivacy);

        getSupportActionBar().hide();
        backB = findViewById(R.id.imgBackApps);
        progressBar = findViewById(R.id.prgLoading);
        webView = findViewById(R.id.webView1);

        backB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // WebView setup and the first load share one try; if any step throws, the page is simply
        // not loaded.
        try {
            webView.setClickable(true);
            webView.setFocusableInTouchMode(true);
            webView.getSettings().setJavaScriptEnabled(true);
            openPage("file:///android_asset/lornetra.html");
        } catch (Exception e) {

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing the WebView before super.onPause suspends its processing while the screen is
        // hidden; onResume restarts it after super.onResume.
        this.webView.onPause();
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.webView.onResume();
    }

    public void openPage(String url) {
        // The bar is shown at the start of every load and hidden by whichever callback fires
        // first.
        if (!this.progressBar.isShown()) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                if (Developerpolicy.this.progressBar.isShown()) {
                    Developerpolicy.this.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (Developerpolicy.this.progressBar.isShown()) {
                    Developerpolicy.this.progressBar.setVisibility(View.GONE);
                }
                // Returning true after loadUrl keeps every followed link inside this WebView
                // instead of handing it to another app.
                webView.loadUrl(url);
                return true;
            }
        });
        this.webView.loadUrl(url);
    }
}
