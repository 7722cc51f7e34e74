/*
 * Stand-in for Compose UI's CacheDrawScope: the scope of a cached drawing, with the draw scope
 * whose size it is built for; onDraw keeps the block that draws with the cached objects.
 */
package app.core;

public final class CacheDrawContext {
    public DrawScope state;
    public Object drawBlock;

    public CacheDrawContext(DrawScope state) {
        this.state = state;
    }

    public Object onDraw(Object block) {
        this.drawBlock = block;
        return block;
    }
}
