/*
 * Holds DEFAULT_INDEX, fixed at zero in the static initializer, which also constructs an h92 with
 * 0.
 */
package app.core;

import app.core.h92;

public abstract class UiDefaults {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        new h92(0);
    }
}
