/*
 * Stand-in for the alignment lambda of Compose's Arrangement.spacedBy(space, alignment) under
 * another name; see SpacingAlignment.
 */
package app.core;

public final class AlignedCornerSize extends SpacingAlignment {
    public AlignedCornerSize(int variant, Alignment alignment) {
        super(variant, alignment);
    }
}
