/*
 * The headers of a collaboration request, in the order they are put.
 */
package app.core;

public final class HeaderBuilder {
    public final java.util.LinkedHashMap headers = new java.util.LinkedHashMap();
}
