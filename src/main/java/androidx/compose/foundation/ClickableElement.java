/*
 * Stand-in for Compose foundation's clickable modifier: a press released inside the node's bounds
 * runs onClick, and the node's semantics carry the click action, role and disabled state. The
 * press, and its release or cancel, go to the interactions when given (an indication shows them).
 */
package androidx.compose.foundation;

import app.core.EventFlowHolder;
import app.core.InteractionSource;
import app.core.ModifierNode;
import app.core.ModifierNodeElement;
import app.core.PointerEvent;
import app.core.PointerInputChange;
import app.core.PointerInputModifierNode;
import app.core.Role;
import app.core.SemanticsConfiguration;
import app.core.SemanticsModifierNode;
import app.core.Supplier2;

import java.util.Objects;

public final class ClickableElement extends ModifierNodeElement {
    public final EventFlowHolder interactions;
    public final InteractionSource indication;
    public final boolean useLocalIndication;
    public final boolean enabled;
    public final String label;
    public final Role role;
    public final Supplier2 onClick;

    public ClickableElement(EventFlowHolder interactions, InteractionSource indication, boolean useLocalIndication, boolean enabled, String label, Role role, Supplier2 onClick) {
        this.interactions = interactions;
        this.indication = indication;
        this.useLocalIndication = useLocalIndication;
        this.enabled = enabled;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public ModifierNode create() {
        Node node = new Node(enabled, label, role, onClick);
        node.interactions = interactions;
        return node;
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).set(enabled, label, role, onClick);
        ((Node) node).interactions = interactions;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClickableElement)) {
            return false;
        }
        ClickableElement that = (ClickableElement) other;
        return Objects.equals(interactions, that.interactions) && Objects.equals(indication, that.indication) && useLocalIndication == that.useLocalIndication && enabled == that.enabled && Objects.equals(label, that.label) && Objects.equals(role, that.role) && onClick == that.onClick;
    }

    @Override
    public int hashCode() {
        return Objects.hash(interactions, indication, useLocalIndication, enabled, label, role, onClick);
    }

    /** Runs onClick (and onLongClick, when given) from the pointer events of its bounds. */
    static class Node extends ModifierNode implements PointerInputModifierNode, SemanticsModifierNode {
        boolean enabled;
        String label;
        Role role;
        Supplier2 onClick;
        Supplier2 onLongClick;
        private boolean down;
        private long downTime;
        EventFlowHolder interactions;
        private app.core.SizeValue press;

        Node(boolean enabled, String label, Role role, Supplier2 onClick) {
            set(enabled, label, role, onClick);
        }

        final void set(boolean enabled, String label, Role role, Supplier2 onClick) {
            this.enabled = enabled;
            this.label = label;
            this.role = role;
            this.onClick = onClick;
        }

        @Override
        public void onPointerEvent(PointerEvent event, long size) {
            if (!enabled || event.changes.isEmpty()) {
                return;
            }
            PointerInputChange change = (PointerInputChange) event.changes.get(0);
            if (event.type == PointerEvent.PRESS && !change.isConsumed()) {
                down = true;
                downTime = change.uptimeMillis;
                change.consume();
                press = new app.core.SizeValue(change.position);
                emit(press);
            } else if (event.type == PointerEvent.RELEASE && down) {
                down = false;
                endPress(true);
                if (inside(change.position, size) && !change.isConsumed()) {
                    change.consume();
                    boolean longPress = onLongClick != null && change.uptimeMillis - downTime >= 500;
                    (longPress ? onLongClick : onClick).invoke();
                }
            } else if (event.type == PointerEvent.MOVE && down && !inside(change.position, size)) {
                down = false;
                endPress(false);
            }
        }

        @Override
        public void onCancelPointerInput() {
            down = false;
            endPress(false);
        }

        private void emit(app.core.Holder3 interaction) {
            if (interactions != null) {
                interactions.tryEmit(interaction);
            }
        }

        // A press ends released (the pointer lifted) or cancelled.
        private void endPress(boolean released) {
            if (press != null) {
                emit(released ? new app.core.QuoteAccepted(press) : new app.core.QuoteRejected(press));
                press = null;
            }
        }

        private static boolean inside(long position, long size) {
            float x = app.core.IntPacking.highFloat(position);
            float y = app.core.IntPacking.lowFloat(position);
            return x >= 0 && y >= 0 && x < app.core.IntPacking.high(size) && y < app.core.IntPacking.low(size);
        }

        @Override
        public void applySemantics(SemanticsConfiguration config) {
            config.set(SemanticsConfiguration.ON_CLICK, onClick);
            if (onLongClick != null) {
                config.set(SemanticsConfiguration.ON_LONG_CLICK, onLongClick);
            }
            if (role != null) {
                config.set(SemanticsConfiguration.ROLE, role);
            }
            if (!enabled) {
                config.set(SemanticsConfiguration.DISABLED, true);
            }
        }
    }
}
