/*
 * Contract for objects that expose a Function through getSource.
 */
package app.core;

public interface Sourced {
   Function getSource();
}
