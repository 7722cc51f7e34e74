/*
 * The call page's chrome client: grants the camera and microphone the page asks for, but only to
 * the call page's own origin.
 */
package app.core;

import android.content.Context;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ChromeClient extends WebChromeClient {
    public final CacheKeeper keeper;
    public final String sessionId;
    public final Context context;
    public final WebView webView;

    public ChromeClient(CacheKeeper keeper, String sessionId, Context context, WebView webView) {
        this.keeper = keeper;
        this.sessionId = sessionId;
        this.context = context;
        this.webView = webView;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        String origin = request.getOrigin().toString();
        if (keeper.isEnabled() && Features.originsOf(SocialCallUrls.baseUrl).contains(origin.endsWith("/") ? origin.substring(0, origin.length() - 1) : origin)) {
            request.grant(request.getResources());
        } else {
            request.deny();
        }
    }
}
