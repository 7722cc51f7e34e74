/*
 * Stands in for Compose's border cache: the offscreen bitmap, its canvas and draw scope, and the
 * border path, kept between draws.
 */
package app.core;

public final class DrawCacheLocal {
    public ImageBitmap imageBitmap;
    public ImageCanvas canvas;
    public BitmapDrawScope drawScope;
    public AndroidPath borderPath;
}
