/*
 * The settings route (RouteContent "settings"): the first commit's bar with the title, back and the
 * search field that filters the sections (ScreenContent 3), the web search settings, the settings
 * list (SettingsScreen) over the app's graph, and the first commit's sign-out confirm. Also the list's account pieces it names: the account card, the account
 * status line and the language switcher.
 */
package app.core

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.compose.runtime.LaunchedEffect
import com.torderel.app.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CancellationException

object SettingsRoute {
    /**
     * A section shows while the search is empty or its title holds the query; onOpenGateway and
     * onOpenCollab are the advanced section's and the compute account's ways out.
     */
    @JvmStatic
    fun SettingsScreen(app: SyncManager, onBack: db1, onOpenGateway: db1, onOpenCollab: db1, composer: Composer, changed: Int) {
        val c = composer
        val colors = c.consume(LocalThemeColors.KEY) as ThemeColors
        val context = c.consume(AndroidLocals.LocalContext) as android.content.Context
        val query = ScreenKit.state(c, "")
        val signOut = ScreenKit.state(c, false)
        val notificationsGranted = ScreenKit.state(c, Build.VERSION.SDK_INT < 33 ||
            context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0)
        val scroll = ScreenKit.remember(c) { ScrollPosition(0) } as ScrollPosition
        val launcher = ScreenKit.remember(c) { PermissionLauncher(context) } as ImagePicker
        val accountState = ComposeUi.collect(app.authSession.stateFlow, c)
        val profileState = ComposeUi.collect(app.profileState, c)
        val shellState = ComposeUi.collect(app.devSession.stateFlow, c)
        // The privacy shield follows the live state of the account's compute controller.
        val privacy = ScreenKit.remember(c) {
            app.browserFlow.flatMapLatest { it?.stateFlow ?: flowOf(null) }.map { (it as ChatState?)?.settings?.privacy ?: ConnectConfig() }
        } as Flow<*>
        val privacyState = Effects.collectAsState(privacy, app.browserFlow.value?.let { (it.stateFlow.value as ChatState).settings.privacy } ?: ConnectConfig(), c)
        val advancedStates = ScreenKit.state(c, null)
        val advancedToggles = ScreenKit.state(c, null)
        val text = (query.value as String).trim()
        fun shows(titleRes: Int) = text.isEmpty() || ScreenKit.string(c, titleRes).contains(text, ignoreCase = true)
        val auth = accountState.value as AuthState
        val account = auth.account
        val sections = booleanArrayOf(
            shows(R.string.settings_account), shows(R.string.im_inbox), shows(R.string.compute_account_manage),
            shows(R.string.language_system_default), shows(R.string.account_models_catalog_title), shows(R.string.settings_advanced),
            shows(R.string.privacy_shield_title), shows(R.string.settings_notifications_title), shows(R.string.account_local_device_label),
            shows(R.string.settings_security_section), shows(R.string.settings_about), shows(R.string.ai_bot_search_settings_title),
        )
        ScreenKit.column(c, ScreenKit.tag("settings.screen"), 8f) {
            ScreenContent(3, Supplier2 { onBack.a() }, query).invoke(c, 0)
            // The assistant's web search settings (the first commit's ComposeHelper.gatewayPanel,
            // ScreenContent3 mode 4), which no settings section holds: a section of their own.
            if (sections[11]) ScreenKit.group(c, -1414557272) {
                ComposeHelper.expandableSection(ScreenKit.string(c, R.string.ai_bot_search_settings_title), "settings.bot.search.expand",
                    AppIcons.modelsIcon.value as VectorIcon, text, ComposableLambdas.remember(-1414557271, ScreenContent(1, app.searchClient, app.chatSessionFlow.value), c), c, 0)
            }
            val content = SettingsScreen(
                scroll, sections.any { it }, text, colors, sections[0], app, sections[1],
                sections[2], Supplier2 { onOpenCollab.a() }, sections[3],
                sections[4], sections[5], sections[6],
                sections[7], sections[8], sections[9],
                sections[10], text.isEmpty(), accountState, profileState, shellState, Supplier2 { onOpenGateway.a() },
                advancedStates, advancedToggles, c.consume(AndroidLocals.LocalHapticFeedback) as AttachmentList, privacyState,
                notificationsGranted, context, launcher, Build.MODEL, notificationsGranted,
                context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
                (shellState.value as UnifiedShellState).disclosure, account?.email ?: "", account?.userId ?: "", signOut,
            )
            content.invoke(DrawPadding(16f, 0f, 16f, 16f), c, 0)
        }
        // The sign-out confirm: the first commit's confirm (signs out) and cancel buttons; no file
        // gives the dialog a title or a message.
        if (signOut.value == true) ScreenKit.group(c, -742186934) {
            d94.a(ActionCallback(signOut, 19), ComposableLambdas.remember(-742186932, ComposeContentFunction(signOut, app, colors, 20), c), null,
                ComposableLambdas.remember(-742186933, ButtonContent(signOut, 11), c), null, null, null, 0L, 0L, 0L, 0L, null, c, 0, 0, 0)
        }
    }

    /**
     * The account card (the auth session tile, which ComposeContentFunction 17 restarts): signed
     * in, the account's avatar over the avatar store, the first commit's balance (ScreenContent2
     * 17) with its refresh icon (HomeSectionContent 10) and the account section (ScreenContent2 18:
     * top-up and usage, the account's id and details); signed out, the sign-in button.
     */
    @JvmStatic
    fun accountCard(state: AuthState, session: AuthSession, avatars: TileStore, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1414557274)
        val colors = c.consume(LocalThemeColors.KEY) as ThemeColors
        ScreenKit.column(c, ScreenKit.tag("settings.account"), 4f) {
            if (state.account != null) {
                ScreenKit.row(c, EmptyModifier.INSTANCE, 8f) {
                    AppHelpers2.AccountAvatar(avatars, c, 0)
                    ScreenKit.column(c, EmptyModifier.INSTANCE, 2f) { ScreenContent2(colors, state, 17).invoke(null, c, 0) }
                    ColorUtils.iconButton(Supplier2 { session.refresh() }, ScreenKit.tag("settings.account.refresh"), !state.refreshing, null,
                        ComposableLambdas.remember(-1414557269, HomeSectionContent(colors, 10), c), c, 0, 0)
                }
                ScreenContent2(18, session, state).invoke(null, c, 0)
            } else {
                ScreenKit.button(c, ScreenKit.FILLED, ScreenKit.string(c, R.string.signin_button),
                    state.status == AuthStatus.SIGNED_OUT && !state.loading && state.client != null,
                    "settings.account.signin") { session.requestSignIn(null, null, null) }
            }
        }
        c.endRestartGroup()?.block = ComposeContentFunction(17, state, session, avatars)
    }

    /** The account's status line under the sections: signed in as whom, or signing in. */
    @JvmStatic
    fun AccountStatus(state: AuthState, modifier: z72?, composer: Composer, changed: Int) {
        val text = when {
            state.account != null -> state.account.email
            state.loading -> ScreenKit.string(composer, R.string.signin_contacting)
            else -> state.notice ?: return
        }
        ScreenKit.text(composer, text, ScreenKit.CAPTION, 0L, modifier ?: ScreenKit.tag("settings.account.status"))
    }

    /**
     * The app's language: a button naming the language in use (the system's, or the one picked)
     * that opens the first commit's picker (ScreenContentLambda 10: the system row and each
     * supported language, RTL ones marked), which a pick closes; the pick is stored.
     */
    @JvmStatic
    fun renderLanguageSwitcher(selection: ConversationController, cardTag: String, tag: String, composer: Composer, changed: Int) {
        val c = composer
        val current = ComposeUi.collect(selection.flow, c)
        val picker = ScreenKit.state(c, false)
        val languages = LocaleUtils.supportedLanguages.map { it as LanguageOption }
        val systemCode = LocaleUtils.firstSupportedLocale(selection.source.run() as List<*>)
        val system = languages.firstOrNull { it.code == systemCode } ?: languages.first()
        val label = if (!selection.isRunning) ScreenKit.string(c, R.string.language_system_default).format(system.label)
            else languages.firstOrNull { it.code == current.value } ?.label ?: system.label
        ScreenKit.column(c, ScreenKit.tag(cardTag), 4f) {
            ScreenKit.button(c, ScreenKit.PLAIN, label, true, tag) { picker.setValue(picker.value != true) }
            if (picker.value == true) ScreenContentLambda(selection, picker, system, current, 10).invoke(c, 0)
        }
    }

    /** Asks for a permission through the activity that shows the screen. */
    private class PermissionLauncher(private val context: android.content.Context) : ImagePicker() {
        override fun launch(input: Any?) {
            (context as? Activity)?.requestPermissions(arrayOf(input as String), 0)
        }
    }
}

/**
 * The "This phone" section: the account, this device's id (ScreenContent 2), the relay's handling
 * of content and, in debug builds, the relay; its Devices button opens the first commit's list of
 * the account's devices (ScreenContent3 mode 6), whose revoke asks the first commit's confirm
 * (ScreenContentLambda 14). The list is read when it opens and on each refresh or confirmed revoke
 * (the confirm bumps the refresh count with the device to revoke set), the revoke first.
 */
class DevicesSectionContent(
    private val colors: ThemeColors,
    private val debug: Boolean,
    private val relay: RelayInfo?,
    private val email: String,
    private val accountId: String,
    private val settings: SyncManager,
    @Suppress("unused") private val shell: MutableValueState,
) : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = invoke(composer, changed)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val loading = ScreenKit.state(c, false)
        val refreshes = ScreenKit.remember(c) { ContentHolder(0) } as ContentHolder
        val open = ScreenKit.state(c, false)
        val confirming = ScreenKit.state(c, null)
        val revoking = ScreenKit.state(c, null)
        val devices = ScreenKit.state(c, null)
        val device = confirming.value as AccountInfo?
        if (device != null) ScreenKit.group(c, -1414557273) {
            d94.a(ActionCallback(confirming, 0), ComposableLambdas.remember(-1414557270, ScreenContentLambda(device, confirming, revoking, refreshes, 14), c),
                null, null, null, null, null, 0L, 0L, 0L, 0L, null, c, 0, 0, 0)
        }
        ScreenKit.column(c, ScreenKit.tag("settings.devices"), 2f) {
            ScreenKit.text(c, Build.MODEL, ScreenKit.BODY)
            ScreenContent(2, settings, colors).invoke(c, 0)
            if (email.isNotEmpty()) ScreenKit.text(c, email, ScreenKit.CAPTION, colors.secondaryText, EmptyModifier.INSTANCE)
            if (relay != null) ScreenKit.text(c, relay.description, ScreenKit.CAPTION, colors.secondaryText, EmptyModifier.INSTANCE)
            if (debug) {
                ScreenKit.text(c, accountId, ScreenKit.CAPTION, colors.secondaryText, EmptyModifier.INSTANCE)
                relay?.relayUrl?.let { ScreenKit.text(c, it, ScreenKit.CAPTION, colors.secondaryText, EmptyModifier.INSTANCE) }
            }
            ScreenKit.button(c, ScreenKit.OUTLINED, ScreenKit.string(c, R.string.account_devices), true, "account.devices") { open.setValue(true) }
            if (open.value == true) {
                ScreenContent3(loading, refreshes, open, confirming, devices, 6).invoke(DefaultHolder.INSTANCE, c, 0)
            }
        }
        val app = settings.authSession.appContext
        LaunchedEffect(open.value, refreshes.get()) {
            if (open.value != true || app == null) return@LaunchedEffect
            loading.setValue(true)
            try {
                (revoking.value as String?)?.let { AccountCall(app, it, 3).invoke(this) }
                devices.setValue(AccountCall(app, "", 2).invoke(this))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                devices.setValue(null)
            } finally {
                revoking.setValue(null)
                loading.setValue(false)
            }
        }
        return UnitValue.INSTANCE
    }
}
