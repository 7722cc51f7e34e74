/*
 * A host mode with no device behind it (CloudDirectMode).
 */
package app.core;

public interface Mode extends HostMode {
}
