/*
 * Stand-in for the entry a bundled library's PaintProvider supplies.
 */
package app.core;

public interface ProvidedEntry {
}
