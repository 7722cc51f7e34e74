/*
 * Stands in for the Compose canvas made on an offscreen ImageBitmap (Canvas(ImageBitmap)).
 */
package app.core;

public final class ImageCanvas extends AndroidCanvas {
}
