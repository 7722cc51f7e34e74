/*
 * Stands in for Compose foundation's Interaction: the marker type of what an interaction source
 * (EventFlowHolder) emits, such as a press, its release or a focus change.
 */
package app.core;

public interface Holder3 {
}
