/*
 * The type scale's composition local under the name the composer bar reads it by.
 */
package app.core;

public abstract class TypeScaleLocals {
    public static final SlotFlow LOCAL = ThemeLocals.typography;
}
