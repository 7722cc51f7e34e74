/*
 * Stand-in for Compose's ImageVector.Builder: the name, default size (dp) and viewport of a
 * vector image, to which addPath adds filled or stroked paths; build makes the image once.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final boolean autoMirror;
    final ArrayList paths = new ArrayList();
    private boolean built;

    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = (defaults & 32) != 0 ? Colors.UNSPECIFIED : tintColor;
        this.autoMirror = autoMirror;
    }

    /** Adds a path of the given nodes, filled by fill and stroked by stroke (either may be null). */
    public static void addPath(ImageVectorBuilder builder, List nodes, Brush fill, Brush stroke, float fillAlpha, int fillType, int defaults) {
        builder.paths.add(new ImageVector.VectorPath(new ArrayList(nodes), fill, stroke, fillAlpha, 1f, fillType));
    }

    public VectorIcon build() {
        if (built) {
            throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        built = true;
        return new VectorIcon(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, autoMirror, paths);
    }
}
