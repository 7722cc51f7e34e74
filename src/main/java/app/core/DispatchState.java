/*
 * Three-valued status: not yet known, dispatching, or not dispatching.
 */
package app.core;

public enum DispatchState {
    Unknown,
    Dispatching,
    NotDispatching
}
