/*
 * Stand-in for Compose's ParagraphIntrinsicInfo: one paragraph's intrinsics and where it lies in
 * the whole text (startOffset inclusive, endOffset exclusive).
 */
package app.core;

public final class ParagraphSpec {
    public final ParagraphIntrinsics intrinsics;
    public final int startOffset;
    public final int endOffset;

    public ParagraphSpec(ParagraphIntrinsics intrinsics, int startOffset, int endOffset) {
        this.intrinsics = intrinsics;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
