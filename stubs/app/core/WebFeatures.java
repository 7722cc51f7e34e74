/*
 * Stands in for the WebView support library's feature list as bundled into app.core: the
 * features the app's WebView bridge relies on.
 */
package app.core;

public final class WebFeatures {
    public static final FeatureBase WEB_MESSAGE_LISTENER = new FeatureBase("WEB_MESSAGE_LISTENER", 2, "WEB_MESSAGE_LISTENER");
    public static final FeatureBase MESSAGE_ARRAY_BUFFER = new FeatureBase("WEB_MESSAGE_ARRAY_BUFFER", 2, "WEB_MESSAGE_ARRAY_BUFFER");
}
