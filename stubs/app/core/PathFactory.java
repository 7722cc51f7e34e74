/*
 * Stand-in for Compose UI's Path() factory: a new empty path on an Android Path, and the error a
 * path operation raises for a rectangle with a NaN edge.
 */
package app.core;

import android.graphics.Path;

public final class PathFactory {
    private PathFactory() {
    }

    public static AndroidPath create() {
        return new AndroidPath(new Path());
    }

    public static AndroidPath obtain() {
        return create();
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportError(String message) {
        throwIllegalArgument(message);
    }
}
