/*
 * A reference to the value a retried request keeps across a suspension.
 */
package app.core;

public interface ValueRef {
}
