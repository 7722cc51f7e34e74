/*
 * What the sign-in screen shows, as one immutable value that AuthSession replaces with copies:
 * the status, whether a step is loading or refreshing, the user and balance once signed in, the
 * last error or failure, the address and request of a sign-in in progress, whether it resumed or
 * expired, a message, and the client the app signs in to (null when the app is misconfigured).
 */
package app.core

data class AuthState(
    @JvmField val status: AuthStatus,
    @JvmField val loading: Boolean = false,
    @JvmField val user: Profile? = null,
    @JvmField val balance: AccountBalance? = null,
    @JvmField val resumed: Boolean = false,
    @JvmField val error: ErrorCode? = null,
    @JvmField val uri: String? = null,
    @JvmField val request: SignInRequest? = null,
    @JvmField val refreshing: Boolean = false,
    @JvmField val failure: Throwable? = null,
    @JvmField val expired: Boolean = false,
    @JvmField val message: String? = null,
    @JvmField val client: String? = null,
) {
    @JvmField val account: AccountInfo2? = user as? AccountInfo2

    // The sign-in gate offers the browser sign-in alone (with a password reset) only when the
    // server has refused password sign-in for the account; otherwise it shows the password form.
    @JvmField val signInEnabled: Boolean =
        status == AuthStatus.SIGNED_OUT && !loading && client != null && error == ErrorCode.PASSWORD_UNAVAILABLE

    // A sign-in address that is waiting to be opened because no browser took it.
    @JvmField val missingBrowser: String? = if (status == AuthStatus.SIGNING_IN) uri else null

    @JvmField val notice: String? = message

    companion object {
        /**
         * A copy in which each field whose bit is set in mask keeps this state's value; bit 0 is
         * status and bit 12 client, in the order of the constructor.
         */
        @JvmStatic
        fun copy(
            state: AuthState, status: AuthStatus?, loading: Boolean, user: Profile?, balance: AccountBalance?,
            resumed: Boolean, error: ErrorCode?, uri: String?, request: SignInRequest?, refreshing: Boolean,
            failure: Throwable?, expired: Boolean, message: String?, mask: Int,
        ): AuthState = AuthState(
            if (mask and 1 != 0) state.status else status!!,
            if (mask and 2 != 0) state.loading else loading,
            if (mask and 4 != 0) state.user else user,
            if (mask and 8 != 0) state.balance else balance,
            if (mask and 16 != 0) state.resumed else resumed,
            if (mask and 32 != 0) state.error else error,
            if (mask and 64 != 0) state.uri else uri,
            if (mask and 128 != 0) state.request else request,
            if (mask and 256 != 0) state.refreshing else refreshing,
            if (mask and 512 != 0) state.failure else failure,
            if (mask and 1024 != 0) state.expired else expired,
            if (mask and 2048 != 0) state.message else message,
            state.client,
        )
    }
}
