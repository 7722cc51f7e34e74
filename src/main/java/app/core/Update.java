/*
 * An update handed on to whoever keeps the state it changes; EmptyDefault is the update with no
 * change.
 */
package app.core;

public abstract class Update {
}
