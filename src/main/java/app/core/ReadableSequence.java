/*
 * Marker interface that adds no members to Effect.
 */
package app.core;

public interface ReadableSequence extends Effect  {
}
