/*
 * Stand-in for the Compose runtime's DerivedState as the composer's observations tell it apart from
 * a plain state: a derived state read by a scope is also kept among the derived states.
 */
package app.core;

public interface ObservedObject {
}
