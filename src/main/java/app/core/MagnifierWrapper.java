/*
 * A platform Magnifier as the Fetcher role that sizes, moves and dismisses it (kind 14).
 */
package app.core;

import android.widget.Magnifier;

public final class MagnifierWrapper extends TypedHolder2 {
    public MagnifierWrapper(int kind, Magnifier magnifier) {
        super(kind, magnifier);
    }
}
