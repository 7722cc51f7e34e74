/*
 * Fixed set of three decisions: approve, request changes, or defer.
 */
package app.core;

public enum ReviewDecision {
    APPROVE,
    REQUEST_CHANGES,
    DEFER
}
