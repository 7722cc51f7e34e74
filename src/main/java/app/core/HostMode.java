/*
 * Where the shell runs a task: CloudDirectMode, or a desktop of the same account
 * (SameAccountHost). The composer bar shows a check on the selected one.
 */
package app.core;

public interface HostMode {
}
