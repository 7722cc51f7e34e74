/*
 * The inbox panel's connect dialog (ChatUtils.RenderInboxPanel) around its body, ChannelScreen
 * kind 1: the chat apps the inbox can link (InboxLoader.loadChannels, loading until they come); a
 * card binds one (ActionTask 1, through InboxRepository.load), whose command to send from that app
 * to link the inbox privately then shows, until it expires. Verify (ComposeContentFunction 12, the
 * confirm button, enabled while nothing binds or loads) counts a try, which reads the chat apps
 * again, so one that the command linked shows connected. Done refreshes the panel and closes;
 * dismissing only closes.
 */
package app.core

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.torderel.app.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

object RoomUiStub {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun inboxDialog(model: InboxRepository, onDismiss: Supplier2, onDone: Supplier2, composer: Composer, changed: Int) {
        val binding = ScreenKit.state(composer, false)
        val loading = ScreenKit.state(composer, true)
        val channels = ScreenKit.state(composer, null)
        val failed = ScreenKit.state(composer, false)
        val expired = ScreenKit.state(composer, false)
        val bound = ScreenKit.state(composer, null)
        val scope = rememberCoroutineScope()
        val tries = ScreenKit.remember(composer) { ContentHolder(0) } as ContentHolder
        LaunchedEffect(model, tries.get()) {
            loading.setValue(true)
            failed.setValue(false)
            try {
                channels.setValue(InboxLoader(model, 0).loadChannels())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failed.setValue(true)
            } finally {
                loading.setValue(false)
            }
        }
        val result = bound.value as BindCommandResult?
        LaunchedEffect(result) {
            if (result != null) {
                delay(result.expiresAtMillis - System.currentTimeMillis())
                expired.setValue(true)
            }
        }
        val verify = ComposeContentFunction(12, tries, loading, binding)
        val done: (Any?, Any?) -> Any? = { c: Any?, _: Any? ->
            ScreenKit.button(c as Composer, ScreenKit.PLAIN, ScreenKit.string(c, R.string.action_submit), true, "im.connect.done") {
                onDone.invoke()
                onDismiss.invoke()
            }
            Unit
        }
        val title: (Any?, Any?) -> Any? = { c: Any?, _: Any? ->
            ScreenKit.text(c as Composer, ScreenKit.string(c, R.string.im_connect), ScreenKit.TITLE)
            Unit
        }
        val body: (Any?, Any?) -> Any? = { c: Any?, _: Any? ->
            ChannelScreen(result, binding, loading, channels, failed, expired, model, scope, bound).invoke(c, 0)
        }
        d94.a(onDismiss, verify, null, done, title, body, null, 0L, 0L, 0L, 0L, null, composer, 0, 0, 0)
    }
}
