/*
 * Stand-in for the Compose runtime's StateObject as the type a snapshot records as modified; see
 * StateObject.
 */
package app.core;

public interface Observer {
}
