/*
 * Three signing modes, declared in the order DEFAULT, SIGNED, FIXED.
 */
package app.core;

public enum SigningMode {
    DEFAULT,
    SIGNED,
    FIXED;

    SigningMode() {
    }
}
