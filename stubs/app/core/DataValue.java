/*
 * Stands in for the text value that ActionTask2 kind 18 reads from its text state.
 */
package app.core;

public interface DataValue {
}
