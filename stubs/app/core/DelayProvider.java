/*
 * A renamed holder of the bundled build's static helpers. Those here are Bouncy Castle's
 * fixed-width arithmetic (org.bouncycastle.math.raw.Nat), handed on to the served library, the
 * coroutines' parallelism check and Compose's linear interpolation. Objects of it, made with a
 * kind, are only marks told apart by identity (CachedIntValue).
 */
package app.core;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Nat;

public class DelayProvider {
    private DelayProvider() {
    }

    protected DelayProvider(int kind) {
    }

    /** Play's Tasks.forResult: a task that already has its result. */
    public static Task immediate(Object result) {
        return new Task(java.util.concurrent.CompletableFuture.completedFuture(result));
    }

    /** Play's Tasks.call: a task whose result work computes on executor. */
    public static Task scheduleOn(java.util.concurrent.Executor executor, java.util.concurrent.Callable work) {
        java.util.concurrent.CompletableFuture<Object> future = new java.util.concurrent.CompletableFuture<>();
        executor.execute(() -> {
            try {
                future.complete(work.call());
            } catch (Throwable e) {
                future.completeExceptionally(e);
            }
        });
        return new Task(future);
    }

    /** Adds x to the len-word number z; gives the carry out of its top word. */
    public static int reduceTop(int len, int x, int[] z) {
        return Nat.addWordTo(len, x, z);
    }

    /** -1 when the len-word number x is below y, else 0. */
    public static int lessThan(int len, int[] x, int[] y) {
        return Nat.lessThan(len, x, y);
    }

    /** The low bits bits of x as 64-bit words, lowest first. */
    public static long[] toBitLongs(int bits, BigInteger x) {
        return Nat.fromBigInteger64(bits, x);
    }

    /** z = x + 1 over len words; gives the carry out of the top word. */
    public static int mulSmall(int len, int[] x, int[] z) {
        return Nat.inc(len, x, z);
    }

    /** A dispatcher's parallelism must be at least 1. */
    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    /** The value fraction of the way from start to stop. */
    public static float lerp(float start, float stop, float fraction) {
        return (1 - fraction) * start + fraction * stop;
    }
}
