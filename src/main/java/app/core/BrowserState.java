/*
 * The state of an in-app browser page as TaskCoroutine stage 1 reads it: the WebView it shows,
 * or null before the page has one.
 */
package app.core;

import android.webkit.WebView;

public final class BrowserState {
    public final WebView webView;

    public BrowserState(WebView webView) {
        this.webView = webView;
    }
}
