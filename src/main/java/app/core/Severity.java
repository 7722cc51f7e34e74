/*
 * How a notice, banner, chip or status label reads, in the order the status colours switch on:
 * neutral, informational, success, caution and error.
 */
package app.core;

public enum Severity {
    NEUTRAL,
    INFO,
    SUCCESS,
    CAUTION,
    ERROR
}
