/*
 * Stands in for protobuf-lite's Protobuf: the process-wide registry of message schemas.
 */
package app.core;

public final class SchemaRegistry {
    public static final SchemaRegistry instance = new SchemaRegistry();

    private SchemaRegistry() {
    }
}
