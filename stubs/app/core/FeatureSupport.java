/*
 * Stands in for the WebView support library's feature checks as bundled into app.core: whether
 * the WebView provider lists a feature by name.
 */
package app.core;

import java.util.Arrays;

public final class FeatureSupport {
    public static final FeatureBase multiProcessFeature = new FeatureBase("MULTI_PROCESS", 2, "MULTI_PROCESS_QUERY");

    public static boolean isEnabled(String feature) {
        return Arrays.asList(WebViewProviderHolder.factory.getSupportedFeatures2()).contains(feature);
    }
}
