/*
 * Stand-in for androidx.collection's ArrayMap under its shrunk name: a map made with an initial
 * capacity.
 */
package app.core;

import java.util.HashMap;

public final class qq extends HashMap {
    public qq(int capacity) {
        super(capacity);
    }
}
