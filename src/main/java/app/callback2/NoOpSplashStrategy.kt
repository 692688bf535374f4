/*
 * A splash strategy whose install and exit-listener steps do nothing.
 */
package app.callback2

import androidx.activity.ComponentActivity

class NoOpSplashStrategy(activity: ComponentActivity) : SplashStrategy(activity) {
    override fun install() {
    }

    override fun setOnExitListener() {
    }
}
