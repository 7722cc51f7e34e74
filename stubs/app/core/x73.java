/*
 * Stand-in for Compose UI's SecureFlagPolicy under its shrunk name: whether a dialog's window
 * takes the parent's secure flag, sets it or clears it.
 */
package app.core;

public enum x73 {
    Inherit,
    SecureOn,
    SecureOff
}
