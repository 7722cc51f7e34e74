/*
 * Stand-in for Kotlin's NoWhenBranchMatchedException as the pointer input node throws it for a
 * pass it does not know.
 */
package app.core;

public final class UnknownPhaseException extends RuntimeException {
}
