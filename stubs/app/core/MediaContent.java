/*
 * What ActionTask2 kind 18 returns: the block, the text and node it was built for, and its body.
 */
package app.core;

public final class MediaContent {
    public final MediaBlock block;
    public final DataValue text;
    public final ColumnScopeHolder node;
    public final MediaBody body;

    public MediaContent(MediaBlock block, DataValue text, ColumnScopeHolder node, MediaBody body) {
        this.block = block;
        this.text = text;
        this.node = node;
        this.body = body;
    }
}
