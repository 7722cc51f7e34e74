/*
 * Stand-in for Compose UI's SubcomposeMeasureScope as the SubcomposeLayout stand-in (iq1) hands it
 * to its measure block: while composing, subcompose composes the slot's content into the layout
 * node and gives no measurables; while measuring, it gives the node's children, and measureScope is
 * the scope that makes the node's measure result.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class SubcomposeScope {
    public final Composer composer;
    public final ResourceFactory measureScope;
    private final List children;

    public SubcomposeScope(Composer composer, ResourceFactory measureScope, List children) {
        this.composer = composer;
        this.measureScope = measureScope;
        this.children = children;
    }

    public boolean isComposing() {
        return composer != null;
    }

    public List subcompose(Object slotId, Object content) {
        if (composer != null) {
            Composer.invokeContent(content, composer, 0);
            return Collections.emptyList();
        }
        return children;
    }
}
