/*
 * The state of a response a retried request keeps across a suspension.
 */
package app.core;

public interface ResponseState {
}
