/*
 * The app's push registrar: it registers this device's push token with the signed-in account's
 * social API (api, also read as activeApi) under the account's registration key, and keeps in its
 * preferences the key last registered and whether push is switched on. OpenSessionJob sets the
 * api and key for every account it opens and calls update(true); a new token (PushTokenRefresh)
 * calls it again. A registration made for an api that is no longer the active one is not kept.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClientSettings(private val context: Context, private val scope: CoroutineScope) {
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("social-push", Context.MODE_PRIVATE)
    @Volatile @JvmField var api: SocialApi? = null
    @Volatile @JvmField var registration: String? = null
    @Volatile @JvmField var registering = false
    @Volatile @JvmField var registered = false
    @JvmField val pushToggle = PushToggle(prefs)

    val activeApi: SocialApi? get() = api

    /** Whether the user has push switched on (it is by default). */
    class PushToggle(private val prefs: SharedPreferences) {
        fun isEnabled(): Boolean = prefs.getBoolean("enabled", true)
    }

    /** Forgets the stored registration, so the next update registers again. */
    fun clearRegistration() {
        prefs.edit().remove("registration").apply()
        registered = false
    }

    /** Switches push on or off; off also drops the registration and stops the token's auto-init. */
    fun applyPushEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("enabled", enabled).apply()
        FirebaseMessaging(context).isAutoInitEnabled = enabled
        if (!enabled) clearRegistration()
    }

    /** Registers the token for the current api and key, unless push is off or (without force) it is done. */
    fun update(force: Boolean) {
        val target = api ?: return
        val key = registration ?: return
        if (!pushToggle.isEnabled() || (!force && registered)) return
        scope.launch {
            RegistrationCoroutine(null, null, "", "", context, mutableStateOf(false), mutableStateOf(""), mutableStateOf(""))
                .invokeRegistration(this@ClientSettings, target, key, FirebaseMessaging(context))
        }
    }
}
