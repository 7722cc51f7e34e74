/*
 * Marker interface: it extends Function and declares no members of its own.
 */
package app.core;

import kotlin.Function;

public interface ScopeOwner extends Function {
}
