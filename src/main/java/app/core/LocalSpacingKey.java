/*
 * The composition local of the material colour scheme (a LocalSpacing), light by default.
 */
package app.core;

public abstract class LocalSpacingKey {
    public static final SlotFlow local = new SlotFlow(new SlotFactory(0), 1);
}
