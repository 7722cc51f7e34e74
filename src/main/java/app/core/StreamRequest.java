/*
 * The request that AbstractStreamSession.scheduleJob keeps across a suspension.
 */
package app.core;

public interface StreamRequest {
}
