/*
 * Stands in for Firebase datatransport's BatchedLogRequest: the base of a batch of log requests
 * (LogRequestBatch). The bundled build's name for it, SessionState, names a compute session's
 * state here, so LogRequestBatch names this one.
 */
package app.core;

public abstract class BatchedLogRequest {
}
