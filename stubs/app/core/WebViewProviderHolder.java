/*
 * Stands in for the WebView support library's glue lookup as bundled into app.core. No WebView
 * provider with support-library glue is served here, so the factory is the one the library uses
 * for an incompatible WebView: it supports no feature and makes no boundary object.
 */
package app.core;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewProviderHolder {
    public static final WebViewFactoryBridge factory = new WebViewFactoryBridge() {
        @Override
        public String[] getSupportedFeatures2() {
            return new String[0];
        }

        @Override
        public WebViewProviderBoundaryInterface createWebView(WebView view) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }

        @Override
        public StaticsBoundaryInterface getStatics() {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
    };
}
