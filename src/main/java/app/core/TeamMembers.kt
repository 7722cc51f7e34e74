/*
 * The two sides of a direct team as TeamRepository.linkFriend reads them from the server: the
 * local account with its bindings, and the friend with the friend's devices.
 */
package app.core

class TeamMembers(@JvmField val self: GroupBinding, @JvmField val friend: GroupBinding)
