/*
 * Stand-in for the constants of Compose's Color companion as callers read them: unspecified is
 * Color.Unspecified; DEFAULT is the companion's stability marker, which callers read and drop.
 */
package app.core;

public final class ColorConstants {
    public static final long unspecified = Colors.UNSPECIFIED;
    public static final int DEFAULT = 0;

    private ColorConstants() {
    }
}
