/*
 * Stands in for emoji2's EmojiProcessor: what replaces emoji in text with spans from the loaded
 * metadata. EmojiSupport is never configured here (the platform draws emoji), so nothing
 * processes text through it; it keeps what it is built from.
 */
package app.core;

import java.util.Set;

public final class AssistantSlot {
    public final StateHolder2 metadata;
    public final Object glyphChecker;
    public final int flags;
    public final Set<int[]> exclusions;

    public AssistantSlot(StateHolder2 metadata, Object glyphChecker, int flags, Set<int[]> exclusions) {
        this.metadata = metadata;
        this.glyphChecker = glyphChecker;
        this.flags = flags;
        this.exclusions = exclusions;
    }
}
