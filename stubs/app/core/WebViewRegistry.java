/*
 * Stands in for the WebView support library's provider lookup as bundled into app.core: the
 * provider adapter of each WebView, made by the provider factory on first use.
 */
package app.core;

import android.webkit.WebView;

import java.util.WeakHashMap;

public final class WebViewRegistry {
    public static final WeakHashMap<WebView, WebViewProviderAdapter> instances = new WeakHashMap<>();

    public static synchronized WebViewProviderAdapter lookup(WebView webView) {
        WebViewProviderAdapter adapter = instances.get(webView);
        if (adapter == null) {
            adapter = new WebViewProviderAdapter(WebViewProviderHolder.factory.createWebView(webView));
            instances.put(webView, adapter);
        }
        return adapter;
    }
}
