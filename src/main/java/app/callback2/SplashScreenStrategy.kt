/*
 * Installs the AndroidX splash screen, turns on edge-to-edge display, and later attaches an
 * exit-animation listener. Errors in either step are printed, not thrown.
 */
package app.callback2

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

class SplashScreenStrategy(activity: ComponentActivity) : SplashStrategy(activity) {
    lateinit var splashScreen: SplashScreen

    override fun install() {
        try {
            // installSplashScreen installs the splash at once.
            val screen = activity.installSplashScreen()
            splashScreen = screen
            activity.enableEdgeToEdge()
        } catch (e : Throwable) {
            e.printStackTrace()
        }
    }

    override fun setOnExitListener() {
        try {
            // If install failed, splashScreen is still unset, so reading it throws and the catch
            // below prints the error.
            splashScreen.setOnExitAnimationListener(CompletionCallback(this))
        } catch (e : Throwable) {
            e.printStackTrace()
        }
    }
}
