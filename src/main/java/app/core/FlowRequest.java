/*
 * The request a suspended flow step keeps across a suspension.
 */
package app.core;

public interface FlowRequest {
}
