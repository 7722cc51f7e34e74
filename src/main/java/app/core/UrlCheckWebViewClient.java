/*
 * WebView client that keeps a page load on one target URL and reports the outcome. Navigation away
 * from targetUrl is cancelled, and non-GET or rejected requests get an empty response.
 * SocialCallUrls.isAllowed, with expectedPath, decides which URLs are accepted. A finished load at
 * the target calls onSuccess; a mismatch, a main-frame or accepted-resource error, or a lost
 * render process passes TRUE to failureCallback.
 */
package app.core;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.util.Objects;

public final class UrlCheckWebViewClient extends WebViewClient {
    public final String targetUrl;
    public final String expectedPath;
    public final LoadCallback onSuccess;
    public final Transform failureCallback;

    public UrlCheckWebViewClient(String targetUrl, String expectedPath, LoadCallback onSuccess, Transform failureCallback) {
        this.targetUrl = targetUrl;
        this.expectedPath = expectedPath;
        this.onSuccess = onSuccess;
        this.failureCallback = failureCallback;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        Objects.requireNonNull(webView);
        Objects.requireNonNull(url);
        // Both the WebView's current URL and the finished URL are checked. Ending anywhere other
        // than targetUrl, or on a URL that isAllowed rejects, counts as failure.
        if (!Objects.equals(webView.getUrl(), this.targetUrl) || !SocialCallUrls.isAllowed(url, this.expectedPath, true)) {
            this.failureCallback.transform(Boolean.TRUE);
        } else {
            this.onSuccess.onLoaded();
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Objects.requireNonNull(webView);
        Objects.requireNonNull(webResourceRequest);
        Objects.requireNonNull(webResourceError);
        // Subresource errors count only when isAllowed accepts the URL with the same arguments
        // shouldInterceptRequest uses for subresources.
        if (webResourceRequest.isForMainFrame() || SocialCallUrls.isAllowed(webResourceRequest.getUrl().toString(), this.expectedPath, false)) {
            this.failureCallback.transform(Boolean.TRUE);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        Objects.requireNonNull(webView);
        Objects.requireNonNull(webResourceRequest);
        Objects.requireNonNull(webResourceResponse);
        if (webResourceRequest.isForMainFrame() || SocialCallUrls.isAllowed(webResourceRequest.getUrl().toString(), this.expectedPath, false)) {
            this.failureCallback.transform(Boolean.TRUE);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        Objects.requireNonNull(webView);
        Objects.requireNonNull(renderProcessGoneDetail);
        this.failureCallback.transform(Boolean.TRUE);
        // Returning true tells the WebView that the app handled the renderer loss, so the app
        // process is not terminated.
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        Objects.requireNonNull(webView);
        Objects.requireNonNull(webResourceRequest);
        if (!Objects.equals(webResourceRequest.getMethod(), "GET") || !SocialCallUrls.isAllowed(webResourceRequest.getUrl().toString(), this.expectedPath, webResourceRequest.isForMainFrame())) {
            // A non-null response replaces the network load, so this empty text/plain body blocks
            // the request. Returning null lets the request go ahead.
            return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
        }
        return null;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Objects.requireNonNull(webView);
        Objects.requireNonNull(webResourceRequest);
        // Returning true cancels the navigation, so only a main-frame load of exactly targetUrl
        // proceeds. For example, targetUrl with an extra query string is blocked.
        return !webResourceRequest.isForMainFrame() || !Objects.equals(webResourceRequest.getUrl().toString(), this.targetUrl);
    }
}
