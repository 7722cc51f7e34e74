/*
 * Makes the platform magnifier a MagnifierNode shows: whether this API level supports it, and a
 * magnifier for a view with the node's size, corner radius, elevation, clipping and zoom.
 */
package app.core;

import android.view.View;

public interface MagnifierStyle {
    boolean isSupported();

    Fetcher create(View view, boolean useTextDefault, long size, float cornerRadius, float elevation, boolean clippingEnabled, bt0 density, float zoom);
}
