/*
 * Provides a Canvas that always reports itself as hardware accelerated.
 */
package app.core;

import android.graphics.Canvas;

public final class AcceleratedCanvas extends Canvas {
    @Override // android.graphics.Canvas
    public final boolean isHardwareAccelerated() {
        return true;
    }
}
