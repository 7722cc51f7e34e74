/*
 * The handle of an entry registered in a ServiceRegistry2.
 */
package app.core;

public interface ServiceHandle {
}
