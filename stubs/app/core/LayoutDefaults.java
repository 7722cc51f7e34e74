/*
 * Stands in for AndroidX Activity Compose's layout defaults as bundled into app.core: the layout
 * parameters of a ComposeView set as an activity's content.
 */
package app.core;

import android.view.ViewGroup;

public final class LayoutDefaults {
    public static final LayoutSettings SETTINGS = new LayoutSettings();
    public static final ViewGroup.LayoutParams defaultParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
