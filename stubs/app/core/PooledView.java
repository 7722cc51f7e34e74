/*
 * Stand-in for Compose material's ripple host view: a child view of the ripple container that
 * draws one ripple; reset clears it before the view serves another key.
 */
package app.core;

import android.content.Context;
import android.view.View;

public final class PooledView extends View {
    public PooledView(Context context) {
        super(context);
    }

    public void reset() {
        setBackground(null);
        invalidate();
    }
}
