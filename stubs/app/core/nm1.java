/*
 * Stand-in for Compose UI's ImageVectorEntry under its shrunk name: a parsed vector (a) and the
 * configuration changes it depends on (b).
 */
package app.core;

public final class nm1 {
    public final ImageVector a;
    public final int b;

    public nm1(ImageVector vector, int configFlags) {
        this.a = vector;
        this.b = configFlags;
    }
}
