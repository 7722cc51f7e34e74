/*
 * Reacts to lifecycle events for a page shown in a WebView. On ON_STOP it ends the call (owner, url
 * and state, not declined), then halts and blanks the held WebView; every other event
 * is ignored.
 */
package app.core;

import android.webkit.WebView;

public final class WebViewStopObserver implements RequestHandler {
    public final CacheKeeper owner;
    public final MutableState webViewRef;
    public final MutableState webViewState;
    public final String url;

    public WebViewStopObserver(CacheKeeper owner, String url, MutableState webViewState, MutableState webViewRef) {
        this.owner = owner;
        this.url = url;
        this.webViewState = webViewState;
        this.webViewRef = webViewRef;
    }

    @Override
    public final void handle(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        // On stop, record the state and unload the page
        if (lifecycleEvent == LifecycleEvent.ON_STOP) {
            CacheKeeper.endCall(this.owner, this.url, this.webViewState, false);
            WebView webView = (WebView) this.webViewRef.getValue();
            // When the reference holds null, only the record is made.
            if (webView != null) {
                webView.stopLoading();
                // The blank page replaces the current one after loading stops and before onPause.
                webView.loadUrl("about:blank");
                webView.onPause();
            }
        }
    }
}
