/*
 * Stand-in for the Compose runtime's slot writer as change operations get it; this stand-in's
 * composer keeps its groups itself and passes none.
 */
package app.core;

public interface SlotTableWriter {
}
