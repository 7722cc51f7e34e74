/*
 * Stands in for okio's Source under the name the bundled build gave it (BufferedSource extends it).
 */
package app.core;

public interface ByteSource extends okio.Source {
}
