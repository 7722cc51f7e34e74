/*
 * The lazily made values of the animation helpers (AnimationHelpers' static initializer): kind 2
 * is Compose animation's seekable-state observer, a started SnapshotObserver.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class InitLambda implements Function0 {
    public final int kind;

    public InitLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        SnapshotObserver observer = new SnapshotObserver();
        observer.start();
        return observer;
    }
}
