/*
 * Receives the call page's messages (through the "torderelCall" web message listener): only from
 * the main frame of the page it loaded, where {"type":"close"} ends the call.
 */
package app.core;

import android.net.Uri;
import android.webkit.WebView;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionBridge {
    public final String sessionId;
    public final CacheKeeper keeper;
    public final WebView webView;
    public final Object errorListener;
    public final CoroutineScope scope;
    public final String launchUrl;
    public final StateSetter onClose;

    public SessionBridge(String sessionId, CacheKeeper keeper, WebView webView, Object errorListener, CoroutineScope scope, String launchUrl, StateSetter onClose) {
        this.sessionId = sessionId;
        this.keeper = keeper;
        this.webView = webView;
        this.errorListener = errorListener;
        this.scope = scope;
        this.launchUrl = launchUrl;
        this.onClose = onClose;
    }

    public void onPostMessage(WebView view, String message, Uri sourceOrigin, boolean isMainFrame) {
        if (!isMainFrame || view != webView || message == null) {
            return;
        }
        try {
            if ("close".equals(new JSONObject(message).optString("type"))) {
                onClose.invoke();
            }
        } catch (JSONException e) {
            // Not a message of the call page.
        }
    }
}
