/*
 * Application that turns on SplitCompat for the whole process at startup.
 */
package app.base2

import android.content.Context
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitcompat.SplitCompatApplication

class MainApplication : SplitCompatApplication() {

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed after super so the base context is already attached.
        SplitCompat.install(this)
    }
}
