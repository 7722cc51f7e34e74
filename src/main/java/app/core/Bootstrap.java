/*
 * The object that BeginMarker touches once when it is first loaded.
 */
package app.core;

public final class Bootstrap {
    public static final Bootstrap INSTANCE = new Bootstrap();
}
