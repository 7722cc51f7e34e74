/*
 * Stands in for the WebView support library's provider factory adapter as bundled into app.core:
 * the features the WebView provider supports, and its boundary objects.
 */
package app.core;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewFactoryBridge {
    String[] getSupportedFeatures2();

    WebViewProviderBoundaryInterface createWebView(WebView view);

    StaticsBoundaryInterface getStatics();
}
