/*
 * Stand-in for the Compose runtime's Applier as a change operation receives it, under the name
 * those operations declare; every NodeApplier is one.
 */
package app.core;

public interface Measurer {
}
