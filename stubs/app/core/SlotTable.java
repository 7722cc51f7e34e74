/*
 * Stand-in for the Compose runtime's SlotTable as a failed pausable composition keeps it for its
 * report; the composer stand-in keeps its groups elsewhere, so this holds none.
 */
package app.core;

public final class SlotTable {
}
