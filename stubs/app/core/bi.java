/*
 * Stand-in for Compose UI's AndroidImageBitmap under its shrunk name: a wraps the Android bitmap.
 */
package app.core;

import android.graphics.Bitmap;

public final class bi {
    public final Bitmap a;

    public bi(Bitmap bitmap) {
        this.a = bitmap;
    }
}
