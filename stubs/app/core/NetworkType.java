/*
 * Stand-in for the transport library's network type of a connection info.
 */
package app.core;

public enum NetworkType {
}
