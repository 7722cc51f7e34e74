/*
 * Where the shell sends its work: straight to the cloud (CloudDirectMode) or to a desktop of the
 * same account (SameAccountHost).
 */
package app.core;

public interface ConnectionTarget extends HostMode {
}
