/*
 * The value of a MapNode in the observer map: what is kept for its observer.
 */
package app.core;

public interface NodeValue {
}
