/*
 * Stand-in for Compose material's sheet defaults: the spring a modal sheet moves between its
 * anchors with.
 */
package app.core;

import androidx.compose.animation.core.SpringSpec;

public final class SheetDefaults {
    public static final SpringSpec<Float> motionSpec = new SpringSpec<>(1f, 400f);

    private SheetDefaults() {
    }
}
