package app.home.ui

import androidx.compose.ui.window.DialogProperties

/**
 * The properties of the home's dialogs: whether back and a tap outside close them (kind 1: the
 * push dialog).
 */
fun DialogOptions(kind: Int, dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean): DialogProperties =
    DialogProperties(dismissOnBackPress = dismissOnBackPress, dismissOnClickOutside = dismissOnClickOutside)
