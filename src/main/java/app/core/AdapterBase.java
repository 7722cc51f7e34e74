/*
 * Base of the listener adapters (CallbackAdapter).
 */
package app.core;

public abstract class AdapterBase {
}
