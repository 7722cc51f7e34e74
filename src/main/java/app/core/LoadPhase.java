/*
 * Three loading phases whose ordinals run Initial, Main, Final.
 */
package app.core;

public enum LoadPhase {
    Initial,
    Main,
    Final
}
