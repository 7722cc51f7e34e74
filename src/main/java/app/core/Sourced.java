/*
 * Contract for objects that expose a Function through getSource.
 */
package app.core;

import kotlin.Function;

public interface Sourced {
   Function getSource();
}
