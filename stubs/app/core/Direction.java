/*
 * Stands in for the semantics value that DelayRequest 17 stores under PropertyKeys.KEY; the
 * callers name only its default, and nothing builds that branch.
 */
package app.core;

public enum Direction {
    DEFAULT
}
