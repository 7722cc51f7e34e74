/*
 * Stand-in for Kotlin's per-thread value holder: each thread gets its own value, made on first
 * use (kind 2: a java.util.Random).
 */
package app.core;

import java.util.Random;

public final class ThreadLocalFactory extends ThreadLocal {
    public final int kind;

    public ThreadLocalFactory(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
