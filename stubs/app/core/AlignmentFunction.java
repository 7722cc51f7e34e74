/*
 * Stand-in for the alignment lambda of Compose's Arrangement.spacedBy under another name; see
 * SpacingAlignment.
 */
package app.core;

public final class AlignmentFunction extends SpacingAlignment {
    public AlignmentFunction(int variant, byte unused) {
        super(variant, unused);
    }
}
