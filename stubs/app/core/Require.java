/*
 * Stands in for a renamed piece of Kotlin's standard library: the failures that require, check,
 * error and their kin throw (kotlin.PreconditionsKt, kotlin.StandardKt).
 */
package app.core;

import java.io.EOFException;
import java.io.IOException;
import kotlin.KotlinNothingValueException;

public final class Require {
    private Require() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Thrown after a call that never returns, as Kotlin does after one typed Nothing. */
    public static void fail() {
        throw new KotlinNothingValueException();
    }

    public static void fail(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void noValue() {
        throw new KotlinNothingValueException();
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void requireFailed(String message) {
        fail(message);
    }

    public static void requirementFailed(String message) {
        fail(message);
    }

    public static void failRequirement(String message) {
        fail(message);
    }

    public static void illegalArgument(String message) {
        fail(message);
    }

    public static void throwIllegalArgument(String message) {
        fail(message);
    }

    public static void argumentError(String message) {
        fail(message);
    }

    public static void check(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkFailed(String message) {
        check(message);
    }

    public static void failCheck(String message) {
        check(message);
    }

    public static void error(String message) {
        check(message);
    }

    public static void stateError(String message) {
        check(message);
    }

    public static void illegalState(String message) {
        check(message);
    }

    public static void throwIllegalState(String message) {
        check(message);
    }

    public static void failWith(String subject, String message) {
        check(subject + message);
    }

    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** A stream that ends before its declared length. */
    public static void checkRemaining(int length, int remaining) throws IOException {
        throw new EOFException("Unexpected end of stream: read " + (length - remaining) + " of " + length + " bytes");
    }
}
