package app.callback2

import androidx.activity.ComponentActivity
import app.activity.n_2
import s4.b_2

class SplashScreenStrategy(activity: ComponentActivity) : SplashStrategy(activity) {
    /**
     * Set only after install succeeds; setOnExitListener catches the error if it was never set.
     */
    lateinit var splashScreen: b_2

    override fun install() {
        try {
            val screen = b_2(activity)
            screen.a.a()
            // Assigned after the calls above, so a failed install leaves it unset.
            splashScreen = screen
            n_2.b(activity)
        } catch (e : Throwable) {
            e.printStackTrace()
        }
    }

    override fun setOnExitListener() {
        try {
            splashScreen.a.b(SplashExitListener(this))
        } catch (e : Throwable) {
            e.printStackTrace()
        }
    }
}
