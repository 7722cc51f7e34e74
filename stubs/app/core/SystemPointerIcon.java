/*
 * Stand-in for Compose UI's system pointer icon: one of Android's PointerIcon types (1000 is the
 * arrow).
 */
package app.core;

public final class SystemPointerIcon implements PointerIcon {
    public final int type;

    public SystemPointerIcon(int type) {
        this.type = type;
    }
}
