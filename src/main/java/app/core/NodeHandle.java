/*
 * A modifier node as a velocity computation sees it.
 */
package app.core;

public interface NodeHandle {
}
