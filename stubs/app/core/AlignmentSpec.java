/*
 * Stand-in for the alignment lambda of Compose's Arrangement.spacedBy under another name; see
 * SpacingAlignment.
 */
package app.core;

public final class AlignmentSpec extends SpacingAlignment {
    public AlignmentSpec(int variant, byte unused) {
        super(variant, unused);
    }
}
