/*
 * Exposes one WhileSubscribed(5_000) sharing policy under two field names, for callers of stateIn
 * and shareIn.
 */
package app.ui.wallpaper

import kotlinx.coroutines.flow.SharingStarted

/**
 * How the view models share their state flows: upstream collection stays active while the UI
 * collects and for five seconds after the last collector leaves, so a configuration change does
 * not restart it.
 */
object DefaultBufferHolder {
    @JvmField
    val defaultBuffer: SharingStarted = SharingStarted.WhileSubscribed(5_000)

    /**
     * The same object as defaultBuffer, so both names always give one policy.
     */
    @JvmField
    val DefaultBuffer: SharingStarted = defaultBuffer
}
