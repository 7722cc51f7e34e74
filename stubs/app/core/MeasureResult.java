/*
 * Stand-in for Compose UI's MeasureResult: a measured size, its alignment lines and the block that
 * places the children (LayoutResult names the same under other names).
 */
package app.core;

import java.util.Map;

public interface MeasureResult extends a52, LayoutResult {
    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    void placeChildren(Layout2 scope);

    /** Runs the placement block (SwitchFunction runs paused results this way). */
    default void run() {
        placeChildren(null);
    }

    @Override
    default Map asMap() {
        return getAlignmentLines();
    }

    @Override
    default void flush() {
        placeChildren(null);
    }

    @Override
    default int capacity() {
        return getHeight();
    }

    @Override
    default UnaryCallback snapshot() {
        return null;
    }

    @Override
    default int count() {
        return getWidth();
    }

    @Override
    default Map a() {
        return getAlignmentLines();
    }

    @Override
    default void b() {
        placeChildren(null);
    }

    @Override
    default int c() {
        return getHeight();
    }

    @Override
    default Transform d() {
        return null;
    }

    @Override
    default int e() {
        return getWidth();
    }
}
