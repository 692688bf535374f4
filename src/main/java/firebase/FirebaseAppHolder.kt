/*
 * Looks up Firebase apps by name; null and empty names both select the default app.
 */
package firebase

import com.google.firebase.FirebaseApp

object FirebaseAppHolder {
    /** The Firebase app of that name; the default app when no name is given. */
    @JvmStatic
    fun getInstance(name: String?): FirebaseApp =
        if (name.isNullOrEmpty()) FirebaseApp.getInstance() else FirebaseApp.getInstance(name)
}
