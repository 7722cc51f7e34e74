/*
 * The key of a MapNode in the observer map: the registered observer.
 */
package app.core;

public interface NodeKey {
}
