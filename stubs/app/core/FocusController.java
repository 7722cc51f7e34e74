/*
 * Stands in for Compose's focus owner: the root focus target that a focus search starts under.
 */
package app.core;

public final class FocusController {
    public final FocusTarget root = new FocusTarget();
}
