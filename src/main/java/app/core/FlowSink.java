/*
 * Where a retried request sends its results.
 */
package app.core;

public interface FlowSink {
}
