/*
 * Stands in for the WebView support library's adapter of one WebView's provider as bundled into
 * app.core.
 */
package app.core;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewProviderAdapter {
    public final WebViewProviderBoundaryInterface provider;

    public WebViewProviderAdapter(WebViewProviderBoundaryInterface provider) {
        this.provider = provider;
    }
}
