/*
 * Two helpers: a fire-and-forget byte upload to Firebase Storage and a setter for analytics user
 * properties.
 */
package ads.utils

import app.download.EventAgent
import com.google.firebase.storage.FirebaseStorage

/** Uploads [bytes] to the app's cloud storage as [folder]/[name]; the upload runs on its own. */
fun uploadBytes(folder: String, name: String, bytes: ByteArray) {
    FirebaseStorage.getInstance().reference.child(folder).child(name).putBytes(bytes)
}

/** Sets a user property of the analytics, which every later event carries. */
fun setUserProperty(name: String, value: String?) {
    // A null value is stored as an empty string.
    EventAgent.setUserProperty(name, value.orEmpty())
}
