/*
 * Stand-in for the alignment lambda of Compose's Arrangement.spacedBy(space, alignment) under
 * another name; see SpacingAlignment.
 */
package app.core;

public final class AlignmentLambda extends SpacingAlignment {
    public AlignmentLambda(int variant, Alignment alignment) {
        super(variant, alignment);
    }
}
