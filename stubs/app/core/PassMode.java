/*
 * Stand-in for Compose UI's LayoutState as the lookahead measurer compares it (only the value its callers name).
 */
package app.core;

public enum PassMode {
    LookaheadMeasuring
}
