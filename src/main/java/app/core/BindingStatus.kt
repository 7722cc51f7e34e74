/*
 * The outcome of reading or changing this device's binding: its state, the local public identity
 * (null when none is stored) and the account's bindings as the server listed them.
 */
package app.core

typealias BindingState = DeviceInfo2

data class BindingStatus(
    val state: DeviceInfo2,
    val identity: DeviceKeys?,
    val bindings: List<DeviceBinding>,
)
