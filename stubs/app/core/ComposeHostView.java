/*
 * Stand-in for Compose UI's AndroidComposeView under the name the layer code casts the owner to;
 * ViewConfig holds its work. ComposeView makes its owner of this class.
 */
package app.core;

import android.content.Context;

public class ComposeHostView extends ViewConfig {
    public ComposeHostView(Context context) {
        super(context);
    }
}
