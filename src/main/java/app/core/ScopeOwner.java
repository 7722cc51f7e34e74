/*
 * Marker interface: it extends Function and declares no members of its own.
 */
package app.core;

public interface ScopeOwner extends Function {
}
