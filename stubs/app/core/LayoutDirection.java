/*
 * Stand-in for Compose UI's layout direction.
 */
package app.core;

public enum LayoutDirection implements LayoutDir {
    Ltr,
    Rtl
}
