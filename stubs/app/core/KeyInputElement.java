/*
 * Stand-in for Compose UI's onKeyEvent modifier: a key event goes to the handlers from the focused
 * node up to the root, and stops at the first that answers true (the owner dispatches it).
 */
package app.core;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;

public final class KeyInputElement extends ModifierNodeElement {
    public final Object onKeyEvent;

    public KeyInputElement(Object onKeyEvent) {
        this.onKeyEvent = onKeyEvent;
    }

    @Override
    public ModifierNode create() {
        return new Node(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyInputElement && ((KeyInputElement) other).onKeyEvent == onKeyEvent;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(onKeyEvent);
    }

    public static final class Node extends ModifierNode {
        KeyInputElement element;

        Node(KeyInputElement element) {
            this.element = element;
        }

        public boolean onKeyEvent(KeyEvent event) {
            Object handler = element.onKeyEvent;
            Object handled = handler instanceof Transform ? ((Transform) handler).transform(event) : ((Function1) handler).invoke(event);
            return Boolean.TRUE.equals(handled);
        }
    }
}
