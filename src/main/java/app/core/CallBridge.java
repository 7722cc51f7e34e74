/*
 * What TaskCoroutine stage 1 attaches a page's WebView to: its message bridge, told whether the
 * app may post notifications and whether the WebView supports web message listeners. Nothing
 * builds that stage, and no class implements this yet.
 */
package app.core;

import android.webkit.WebView;

public interface CallBridge {
    void attach(WebView webView, boolean notificationsAvailable, boolean listenerSupported);
}
