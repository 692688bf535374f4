/*
 * runCatching turns a failing getInstance, e.g. before Firebase is set up, into null.
 */
package app.core

import com.google.firebase.storage.FirebaseStorage

object FirebaseStorageProvider {
    /** The app's storage bucket; null when storage can't be reached. */
    @JvmStatic
    fun getStorage(): FirebaseStorage? = runCatching { FirebaseStorage.getInstance() }.getOrNull()
}
