/*
 * Stand-in for Compose runtime helpers under the letter name their callers use: b0 is
 * composableLambda (a remembered ComposableBlock for the body).
 */
package app.core;

public final class fz {
    private fz() {
    }

    public static ContentBlock b0(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }
}
