/*
 * Stand-in for the alignment lambda of Compose's Arrangement.spacedBy under another name; see
 * SpacingAlignment.
 */
package app.core;

public final class AlignLambda extends SpacingAlignment {
    public AlignLambda(int variant, byte unused) {
        super(variant, unused);
    }
}
