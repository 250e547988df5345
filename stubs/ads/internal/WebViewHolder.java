// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.webkit.WebView;

public class WebViewHolder {
    public WebView webView;
}
