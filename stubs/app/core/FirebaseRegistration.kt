/*
 * Stand-ins for the Firebase pieces that the push registration parameters (CollabOp's kind 3,
 * addCommonParams) read: the app handle with its options, the package metadata, the installation
 * id and token, the heartbeat storage that says whether a daily heartbeat is due, and the user
 * agent. Firebase is not served here; these keep the values locally.
 */
package app.core

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class FirebaseAppHandle(val context: Context, val name: String, val options: Options) {
    class Options(val applicationId: String, val apiKey: String?)

    @Volatile var deleted = false

    fun checkNotDeleted() = check(!deleted) { "FirebaseApp was deleted" }
}

/** The app's package version code and name; the name is read once into cached. */
class AppMetadata(private val context: Context) {
    var cached: String? = null

    fun version(): Int = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    fun name(): String = version().toString()

    fun refresh() {
        cached = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}

/** Talks to the push registration service for the app's context (nothing to send here). */
class RpcClient(val context: Context)

interface InstallationsApi

class InstallationToken(val token: String)

/** One installation id per instance, and a token made from it. */
class InstallationsImpl : InstallationsApi {
    private val id = UUID.randomUUID().toString()

    fun idTask(): Future<String> = CompletableFuture.completedFuture(id)

    fun tokenTask(): Future<InstallationToken> = CompletableFuture.completedFuture(InstallationToken("fis." + id))
}

object TaskUtil {
    @JvmStatic
    fun await(task: Future<*>): Any? = task.get()
}

interface HeartBeatSource

interface UserAgentSource {
    fun userAgent(): String
}

class HeartBeatController(val storageProvider: LazyProvider) : HeartBeatSource

/** Remembers, per key, the day a heartbeat was last sent, so one goes out at most once a day. */
class HeartBeatStorage {
    private val lastSent = HashMap<String, String>()
    val dates = ArrayList<String>()
    val taskQueue = Queue()

    class Queue {
        fun enqueue(task: Runnable) = task.run()
    }

    fun shouldSendHeartBeat(key: String, now: Long): Boolean {
        val day = formatDate(now)
        return lastSent.put(key, day) != day
    }

    companion object {
        const val GLOBAL_KEY = "fire-global"

        @JvmStatic
        fun formatDate(millis: Long): String =
            SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
    }
}

/** Records the day's heartbeat in storage, keeping the last `limit` days. */
class HeartBeatTask(private val date: String, private val limit: Int, private val storage: HeartBeatStorage) : Runnable {
    override fun run() {
        synchronized(storage) {
            if (date !in storage.dates) storage.dates.add(date)
            while (storage.dates.size > limit) storage.dates.removeAt(0)
        }
    }
}

object HeartBeatCodes {
    /** The code sent for a log type: the type itself. */
    @JvmStatic
    fun code(logType: Int): Int = logType
}

/** The Google sign-in options that a scope request falls back to. */
class SignInConfig {
    companion object {
        @JvmField val DEFAULT = SignInConfig()
    }
}

object ScopeUtils {
    /** Optional APIs bring no scopes of their own here. */
    @JvmStatic
    fun addOptionalScopes() {
    }
}
