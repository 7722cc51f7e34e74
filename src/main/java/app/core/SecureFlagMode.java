/*
 * Three-way choice for the secure flag: inherit it, force it on, or force it off.
 */
package app.core;

public enum SecureFlagMode {
    Inherit,
    SecureOn,
    SecureOff
}
