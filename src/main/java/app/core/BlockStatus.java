/*
 * Names five states a block can be in, from winning to fork.
 */
package app.core;

public enum BlockStatus {
    WINNING,
    SUPERSEDED,
    PARTIAL,
    PROVISIONAL,
    FORK
}
