/*
 * What a node that follows its placement is told once it is placed in its host: where it stands.
 */
package app.core;

public interface HostEvent {
}
