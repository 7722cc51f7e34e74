/*
 * Stand-in for the Compose runtime's ComposableLambdaImpl, under another name; see ComposableBlock.
 * The lambdas that compositions keep are of this class, so they pass for every other name.
 */
package app.core;

public final class ContentBlock extends rd0 {
    public ContentBlock(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
