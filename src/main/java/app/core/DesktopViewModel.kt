/*
 * What the remote desktop screen (AppHelpers2.DesktopDetailScreen, which TimerLabel hands the
 * desktops' CommandManager) reads from its view model: the desktops' state as a flow, and the clock
 * that the screen's times are measured against.
 */
package app.core

import kotlinx.coroutines.flow.StateFlow

abstract class DesktopViewModel {
    /** The desktops' state; the view model sets it as it is made. */
    lateinit var uiState: StateFlow<DesktopsState>

    abstract fun now(): Long
}
