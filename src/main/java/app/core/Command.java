/*
 * A command queued for the command resolver.
 */
package app.core;

public interface Command {
}
