/*
 * The type of a singleton policy marker (SlowDown), as the renamed code names it.
 */
package app.core;

public interface Policy {
}
