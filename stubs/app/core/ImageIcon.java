/*
 * Stand-in for Compose's ImageVector under another name that screens cast icons to; one chain of these names down to VectorIcon, the class that is made (see ImageVector).
 */
package app.core;

import java.util.List;

public abstract class ImageIcon extends IconImage {
    protected ImageIcon(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, boolean autoMirror, List paths) {
        super(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, autoMirror, paths);
    }
}
