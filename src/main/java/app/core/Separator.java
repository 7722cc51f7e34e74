/*
 * The separator entry that a menu builder holds between item groups.
 */
package app.core;

public final class Separator {
    public final static Separator INSTANCE = new Separator();
}
