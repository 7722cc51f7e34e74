/*
 * The colour scheme's composition local under the name ChatUtils reads it by.
 */
package app.core;

public abstract class PaletteLocals {
    public static final SlotFlow local = LocalSpacingKey.local;
}
