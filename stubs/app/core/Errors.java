/*
 * Stands in for a renamed piece of Kotlin's standard library: the exceptions that generated code
 * throws for an unmatched when, an exhausted iterator, a failed check and the like.
 */
package app.core;

import java.util.NoSuchElementException;
import kotlin.NoWhenBranchMatchedException;

public final class Errors {
    private Errors() {
    }

    /** An object to lock on (MemoizingSupplier.LOCK); kind tells the bundled build's copies apart. */
    public Errors(int kind) {
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwUnreachable() {
        unreachable();
    }

    public static void noWhenBranchMatched() {
        unreachable();
    }

    public static void noWhenBranch() {
        unreachable();
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void throwState(String message) {
        Require.check(message);
    }

    public static void throwIllegalState(String message) {
        Require.check(message);
    }

    public static void illegalState(String message) {
        Require.check(message);
    }

    public static void throwInvalidState(Object state, String message) {
        Require.check(message + state);
    }

    public static void throwMissingProperties(StringBuilder missing, String message) {
        Require.check(message + missing);
    }

    public static void throwNotInvertible() {
        throw new IllegalStateException("element is not invertible");
    }

    public static void illegalArgument(String message) {
        Require.fail(message);
    }

    public static void throwRequirement(String message) {
        Require.fail(message);
    }

    public static void reportError(Object value, String message) {
        Require.fail(message + value);
    }

    public static void reportError() {
        throw new NoSuchElementException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwRange(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
