/*
 * Holds one shared composable lambda that wraps ComposeContentFunction, exposed as a static field.
 */
package app.ui.actions

import androidx.compose.runtime.internal.composableLambdaInstance
import app.purchase.screens.ComposeContentFunction

object ComposeHolder {
    @JvmField
    val composition = composableLambdaInstance(660522608, false, ComposeContentFunction())
}
