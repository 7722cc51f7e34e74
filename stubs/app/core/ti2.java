/*
 * Stand-in for Compose UI's Painter under its shrunk name; see ImagePainter.
 */
package app.core;

public abstract class ti2 extends ImagePainter {
}
