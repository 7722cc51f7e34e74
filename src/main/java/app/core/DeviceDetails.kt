/*
 * A remote desktop's settings as the app shows them: its model, engine and engine version, label,
 * whether it is enabled and visible, its role and note, and when they were last changed here.
 */
package app.core

data class DeviceDetails(
    @JvmField val model: String?,
    @JvmField val engine: String?,
    @JvmField val version: String?,
    @JvmField val label: String?,
    @JvmField val enabled: Boolean?,
    @JvmField val visible: Boolean?,
    @JvmField val roleId: String?,
    @JvmField val note: String?,
    @JvmField val updatedAt: Long?,
)

