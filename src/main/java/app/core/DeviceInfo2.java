/*
 * The binding state of this device's identity with the account (BindingState to the Kotlin
 * callers): no identity yet, an identity waiting to be linked, linked, revoked, refused because
 * the account already has ten devices, or refused because the server holds another key.
 */
package app.core;

public enum DeviceInfo2 {
    UNBOUND,
    PENDING,
    BOUND,
    REVOKED,
    LIMIT,
    KEY_CONFLICT
}
