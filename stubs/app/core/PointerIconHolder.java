/*
 * Stand-in for the Android pointer icon service: shows icons on its view.
 */
package app.core;

import android.view.View;

public final class PointerIconHolder implements PointerIconProvider {
    public final View view;

    public PointerIconHolder(View view) {
        this.view = view;
    }
}
