/*
 * Stand-in for Compose UI's pointerInput modifier element: it makes a PointerInputNode that runs
 * the handler, and on an update with other keys or another handler restarts the node's job.
 */
package androidx.compose.ui.input.pointer;

import app.core.ModifierNode;
import app.core.ModifierNodeElement;
import app.core.PointerInputNode;
import java.util.Objects;

public final class SuspendPointerInputElement extends ModifierNodeElement {
    public final Object key1;
    public final Object key2;
    public final PointerInputEventHandler handler;

    public SuspendPointerInputElement(Object key1, Object key2, PointerInputEventHandler handler, int defaultsMask) {
        this.key1 = key1;
        this.key2 = key2;
        this.handler = handler;
    }

    @Override
    public ModifierNode create() {
        return new PointerInputNode(key1, key2, handler);
    }

    @Override
    public void update(ModifierNode node) {
        PointerInputNode input = (PointerInputNode) node;
        boolean changed = !Objects.equals(input.key1, key1) || !Objects.equals(input.key2, key2) || input.handler != handler;
        input.key1 = key1;
        input.key2 = key2;
        input.handler = handler;
        if (changed) {
            input.cancelPointerJob();
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SuspendPointerInputElement && Objects.equals(((SuspendPointerInputElement) other).key1, key1)
                && Objects.equals(((SuspendPointerInputElement) other).key2, key2) && ((SuspendPointerInputElement) other).handler == handler;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key1, key2, handler);
    }
}
