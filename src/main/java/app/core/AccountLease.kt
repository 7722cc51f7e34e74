/*
 * One opening of the signed-in account's components (OpenSessionJob takes one per open). It hands
 * out the account's tokens like the account manager does, and stays active only while no newer
 * lease was taken and the session it was taken under has not ended: the components built under
 * it stop once it is not (Consumer is that check as a gate). credentials gives the signed-in user
 * and the id of this device's session with the server.
 */
package app.core

class AccountLease(
    private val manager: AppContext,
    private val id: Int,
    private val generation: Int,
) : TokenProvider {
    override fun isActive(): Boolean = manager.isLeaseActive(id, generation)

    fun credentials(): Pair<String, String>? = if (isActive()) manager.leaseCredentials() else null

    override suspend fun getToken(previousToken: TokenInfo): TokenInfo {
        if (!isActive()) throw AccountException(ErrorCode.SIGN_IN_REQUIRED)
        return manager.getToken(previousToken)
    }

    override suspend fun getValidToken(): TokenInfo {
        if (!isActive()) throw AccountException(ErrorCode.SIGN_IN_REQUIRED)
        return manager.getValidToken()
    }

    override fun isSignedIn(): Boolean = isActive() && manager.isSignedIn()
}

/** The lease's check as a component's gate. */
class Consumer(private val lease: AccountLease, private val variant: Int) : EnabledGate {
    override fun invoke(): Boolean = lease.isActive()
}
