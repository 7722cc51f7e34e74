/*
 * Stand-in for the Compose runtime's ComposableLambdaImpl under the letter some screens use; see
 * ComposableBlock. ContentBlock extends it, so the lambdas that compositions keep pass for it.
 */
package app.core;

public class rd0 extends ComposableContent {
    public rd0(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
