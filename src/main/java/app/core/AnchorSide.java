/*
 * Which edge of the range that a selection end snaps to is kept when that range is collapsed
 * (ChatUtils.computeSelectionRange): its start or its end.
 */
package app.core;

public enum AnchorSide {
    START,
    END
}
