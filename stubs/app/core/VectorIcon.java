/*
 * Stand-in for Compose's ImageVector under the name of the class that is made; see ImageVector.
 */
package app.core;

import java.util.List;

public final class VectorIcon extends IconVector {
    public VectorIcon(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, boolean autoMirror, List paths) {
        super(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, autoMirror, paths);
    }
}
