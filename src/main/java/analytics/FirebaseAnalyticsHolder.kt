/*
 * Lazily creates one FirebaseAnalytics instance from the default FirebaseApp, using double-checked
 * locking on lock.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.FirebaseApp

internal object FirebaseAnalyticsHolder {

    /**
     * Volatile makes the instance set inside the lock visible to threads that read it without
     * locking.
     */
    @Volatile
    private var firebaseAnalyticsInstance: FirebaseAnalytics? = null
    private val lock = Any()

    fun getAnalytics(): FirebaseAnalytics {
        if (firebaseAnalyticsInstance == null) {
            synchronized(lock) {
                if (firebaseAnalyticsInstance == null) {
                    val firebaseApp = FirebaseApp.getInstance()
                    firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(firebaseApp.applicationContext)
                }
            }
        }
        return firebaseAnalyticsInstance!!
    }
}
