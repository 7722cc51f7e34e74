/*
 * Stand-in for Compose material's drawer defaults under the name DrawerState reads them by: a slow
 * drag must cover half the distance to the next anchor to move on to it.
 */
package app.core;

public final class DefaultModifier {
    public static final Transform DEFAULT_CONFIG = distance -> ((Float) distance) * 0.5f;

    private DefaultModifier() {
    }
}
