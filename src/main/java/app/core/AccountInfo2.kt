/*
 * The signed-in user: the user id, display name and email the server gives, also read as the
 * account's id and name.
 */
package app.core

data class AccountInfo2(
    @JvmField val userId: String,
    @JvmField val displayName: String,
    @JvmField val email: String,
) : Profile {
    @JvmField val id: String = userId
    @JvmField val name: String = displayName
}
