/*
 * Stand-in for Compose foundation's magnifier semantics: the key under which a magnifier node
 * gives where its magnifier points (the MagnifierPositionInRoot property).
 */
package app.core;

public final class MagnifierSemantics {
    public static final PropertyKey POSITION = MagnifierConstants.MagnifierPositionKey;

    private MagnifierSemantics() {
    }
}
