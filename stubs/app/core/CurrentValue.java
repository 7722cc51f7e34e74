/*
 * The type of the value that ValueObservers keeps current for its listeners, as the renamed code
 * names it.
 */
package app.core;

public interface CurrentValue {
}
