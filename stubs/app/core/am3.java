/*
 * Stand-in for Compose material3's SwitchColors under its shrunk name: the colours a switch is
 * drawn with (the app's switches take the theme's palette).
 */
package app.core;

public interface am3 {
}
