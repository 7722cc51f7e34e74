/*
 * Stands in for a bundled int-keyed registry (a SparseArray-like map) sized for its expected
 * number of entries.
 */
package app.core;

import android.util.SparseArray;

public final class SparseRegistry extends SparseArray {
    public SparseRegistry(int capacity) {
        super(capacity);
    }
}
