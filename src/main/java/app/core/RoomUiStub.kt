/*
 * The inbox panel's connect dialog (ChatUtils.RenderInboxPanel): the chat apps the inbox can link
 * (InboxLoader.loadChannels); a connected one is a line, another a button that binds it
 * (InboxRepository.load). A bound app gives the command to send from it to link the inbox
 * privately, until it expires. Done refreshes the panel and closes; dismissing only closes.
 */
package app.core

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.torderel.app.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

object RoomUiStub {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun inboxDialog(model: InboxRepository, onDismiss: Supplier2, onDone: Supplier2, composer: Composer, changed: Int) {
        val channels = ScreenKit.state(composer, null)
        val failed = ScreenKit.state(composer, false)
        val busy = ScreenKit.state(composer, false)
        val bound = ScreenKit.state(composer, null)
        val scope = rememberCoroutineScope()
        LaunchedEffect(model) {
            try {
                channels.setValue(InboxLoader(model, 0).loadChannels())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failed.setValue(true)
            }
        }
        val confirm: (Any?, Any?) -> Any? = { c: Any?, _: Any? ->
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
            val cc = c as Composer
            ScreenKit.column(cc, ScreenKit.fillWidth(), 8.0f) {
                ScreenKit.text(cc, ScreenKit.string(cc, R.string.im_explain), ScreenKit.BODY)
                if (failed.value == true) ScreenKit.text(cc, ScreenKit.string(cc, R.string.people_read_failed), ScreenKit.CAPTION)
                val result = bound.value as BindCommandResult?
                if (result != null) {
                    ScreenKit.text(cc, ScreenKit.string(cc, R.string.im_link_private), ScreenKit.LABEL)
                    ScreenKit.text(cc, result.command, ScreenKit.BODY)
                    if (result.expiresAtMillis <= System.currentTimeMillis()) {
                        ScreenKit.text(cc, ScreenKit.string(cc, R.string.gate_outcome_expired), ScreenKit.CAPTION)
                    }
                }
                val list = channels.value as List<ChannelItem>?
                if (list != null && list.isEmpty()) ScreenKit.text(cc, ScreenKit.string(cc, R.string.im_no_channels), ScreenKit.CAPTION)
                for (item in list.orEmpty()) {
                    if (item.connected) {
                        ScreenKit.text(cc, stringResource(R.string.gateway_connected, item.name), ScreenKit.BODY)
                    } else {
                        ScreenKit.button(cc, ScreenKit.OUTLINED, item.name, busy.value != true, "im.channel." + item.id) {
                            busy.setValue(true)
                            failed.setValue(false)
                            scope.launch {
                                try {
                                    bound.setValue(model.load(item))
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    failed.setValue(true)
                                } finally {
                                    busy.setValue(false)
                                }
                            }
                        }
                    }
                }
            }
            Unit
        }
        d94.a(onDismiss, confirm, null, null, title, body, null, 0L, 0L, 0L, 0L, null, composer, 0, 0, 0)
    }
}
