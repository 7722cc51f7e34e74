/*
 * Stand-in for Compose UI's AndroidComposeView as its translation callbacks (ViewCompatHelper)
 * read it: the view, and its semantics nodes by virtual id. The stand-in's owner (ViewConfig)
 * reads each node's semantics when asked and keeps no tree of semantics nodes by virtual id, so
 * nodesById fails plainly; nothing in the program makes a host.
 */
package app.core;

import android.view.View;
import java.util.Map;

public final class TranslationHost {
    public final View view;

    public TranslationHost(View view) {
        this.view = view;
    }

    public Map nodesById() {
        throw new UnsupportedOperationException("semantics nodes by virtual id: the stand-in's owner keeps no semantics tree");
    }
}
