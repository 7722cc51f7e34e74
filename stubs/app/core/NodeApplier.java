/*
 * Stand-in for the Compose runtime's Applier: what the composer calls to build and change the
 * tree of nodes that a composition emits. The composer moves to a node with down, edits that
 * node's children by index, and returns with up. onBeginChanges and onEndChanges bracket each
 * pass that changed the tree, so a host can lay out and draw again after onEndChanges.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface NodeApplier extends Measurer {
    Object getCurrent();

    void down(Object node);

    void up();

    void insertTopDown(int index, Object instance);

    void insertBottomUp(int index, Object instance);

    void remove(int index, int count);

    void move(int from, int to, int count);

    void clear();

    default void onBeginChanges() {
    }

    default void onEndChanges() {
    }

    // Sets a value on the current node through the given setter.
    default void apply(Object value, Function2 block) {
        block.invoke(getCurrent(), value);
    }
}
