/*
 * Stand-in for the Compose runtime's Composer.Empty: what a remembered slot holds before anything
 * is stored in it. Composer.EMPTY is the one that slots hold; the holders below and in
 * ValueHolder, Slots, SlotDefaults, ComposerSentinel, SlotMarkers, ComposerSlots, ComposerEmpty,
 * ComposerConstants, Remember and af0 name the same object.
 */
package app.core;

public final class EmptyMarker extends EmptyValue implements on, EmptySlot {
    public static final EmptyMarker EMPTY = new EmptyMarker(0);
    public static final EmptyMarker DEFAULT_ON = EMPTY;
    public static final EmptyMarker value = EMPTY;
    public final int kind;

    public EmptyMarker(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
