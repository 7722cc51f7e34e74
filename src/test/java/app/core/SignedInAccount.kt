package app.core

import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

// The account the client tests sign in with: stored credentials (user u1, token tok-1) for a server
// on this machine, loaded by the session manager as at start. Needs the DirectoryFsyncLinux shadow.
fun signedInManager(port: Int): SessionManager {
    MemoryKeyStore.install()
    val context = RuntimeEnvironment.getApplication()
    val account = AccountKey(URI("http://127.0.0.1:$port"))
    val credentials = EncryptedCredentialStore(context)
    credentials.saveAccount(
        AccountCredential(account, AccountInfo2("u1", "Ann", "ann@example.org"), TokenInfo("tok-1", Long.MAX_VALUE), RefreshToken("r1"), "d1", false),
    )
    val manager = SessionManager(AuthConfig(account), credentials)
    runBlocking { manager.loadSession() }
    manager.authSession = AuthSession(manager, CoroutineScope(Dispatchers.IO), Dispatchers.IO, "torderel-android", UriHandler(UriOwner(LinkLauncher(context)), 0))
    return manager
}
