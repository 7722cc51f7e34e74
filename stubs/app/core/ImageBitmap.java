/*
 * Stands in for Compose's ImageBitmap on Android: a platform bitmap and the config it was made
 * with (0 argb, 1 alpha only).
 */
package app.core;

import android.graphics.Bitmap;

public final class ImageBitmap {
    public final Bitmap bitmap;
    private final int config;

    public ImageBitmap(Bitmap bitmap, int config) {
        this.bitmap = bitmap;
        this.config = config;
    }

    public int getConfig() {
        return config;
    }
}
