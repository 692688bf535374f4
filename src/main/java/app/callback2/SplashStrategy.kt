/*
 * Base for splash handling: install first, then set an exit listener.
 */
package app.callback2

import androidx.activity.ComponentActivity

abstract class SplashStrategy(val activity: ComponentActivity) {
    abstract fun install()
    abstract fun setOnExitListener()
}
