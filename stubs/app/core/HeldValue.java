/*
 * Stands in for the type of the value a ValueResult holds (ValueHolder2); nothing in the first
 * commit reads a member of it.
 */
package app.core;

public interface HeldValue {
}
