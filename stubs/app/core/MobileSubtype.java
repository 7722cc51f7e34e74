/*
 * Stand-in for the transport library's mobile network subtype of a connection info.
 */
package app.core;

public enum MobileSubtype {
}
