/*
 * One shrunk name that the bundled libraries' classes share file by file: here protobuf's Writer,
 * the field sink that a schema writes a message to. Other roles add the members their callers use.
 */
package app.core;

public class TypedHolder2 {
}
