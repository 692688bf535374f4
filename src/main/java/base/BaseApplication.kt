/*
 * Runs the framework's onCreate, then registers this Application with AppContextHolder, then
 * starts Firebase. A subclass that calls super.onCreate first therefore finds both ready.
 */
package base

import android.app.Application
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp

/**
 * The Application the app's own one builds on. It hands the process's Application to
 * AppContextHolder, which the rest of the code reads as its context: App.onCreate reads it right
 * after super.onCreate(). Firebase starts here from the values of res/values/firebase.xml (an
 * already started default app is kept).
 */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        FirebaseApp.initializeApp(this)
    }
}
