/*
 * Whether a remote command runs with read-only or read-write file access.
 */
package app.core;

public enum CommandProfile {
    READ_ONLY,
    READ_WRITE
}
