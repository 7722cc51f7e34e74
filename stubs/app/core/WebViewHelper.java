/*
 * Stands in for the WebView support library's per-WebView cache as bundled into app.core.
 */
package app.core;

import java.util.WeakHashMap;

public final class WebViewHelper {
    public static final WeakHashMap cache = new WeakHashMap();
}
