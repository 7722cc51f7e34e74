/*
 * Stand-in for Compose UI's ClipEntry under its shrunk name: the ClipData that goes to the system
 * clipboard.
 */
package app.core;

import android.content.ClipData;

public final class v70 {
    public final ClipData a;

    public v70(ClipData clipData) {
        this.a = clipData;
    }
}
