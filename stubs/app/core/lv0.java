/*
 * Stand-in for Compose UI's DialogProperties under its shrunk name, built as the compiled
 * default-argument constructor: (dismissOnBackPress, securePolicy, dismissOnClickOutside, mask),
 * where a set bit 1 or 4 of mask keeps that flag's default (true).
 */
package app.core;

public final class lv0 {
    public final boolean dismissOnBackPress;
    public final x73 securePolicy;
    public final boolean dismissOnClickOutside;

    public lv0(boolean dismissOnBackPress, x73 securePolicy, boolean dismissOnClickOutside, int mask) {
        this.dismissOnBackPress = (mask & 1) != 0 || dismissOnBackPress;
        this.securePolicy = (mask & 2) != 0 || securePolicy == null ? x73.Inherit : securePolicy;
        this.dismissOnClickOutside = (mask & 4) != 0 || dismissOnClickOutside;
    }
}
