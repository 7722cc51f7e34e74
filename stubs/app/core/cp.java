/*
 * Stand-in for the alignment lambda of Compose's Arrangement.spacedBy under another name; see
 * SpacingAlignment.
 */
package app.core;

public final class cp extends SpacingAlignment {
    public cp(int variant, byte unused) {
        super(variant, unused);
    }
}
