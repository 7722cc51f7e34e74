/*
 * The type of a holder of a few mutable flags (ToggleState), as the renamed code names it.
 */
package app.core;

public interface FlagsHolder {
}
