/*
 * Stand-in for the Compose runtime's ComposableLambdaImpl, under another name; see ComposableBlock.
 */
package app.core;

public class ComposableContent extends ComposableBlock {
    public ComposableContent(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
