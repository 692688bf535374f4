/*
 * Uploads a byte array to Firebase Storage at dir/name and logs the outcome through listeners
 * attached to the upload task.
 */
package app.download

import app.floating.button.ActivityLambda
import logging.AppLogger
import com.google.firebase.storage.FirebaseStorage

object StorageUploader {
    val storage: FirebaseStorage = FirebaseStorage.getInstance()

    fun upload(dir: String, name: String, bytes: ByteArray){
        try {
            AppLogger.log { "CloudStorageTT:: upload: $dir/$name" }
            // putBytes starts the upload and returns at once; the result arrives later through the
            // listeners.
            val uploadTask = storage.reference.child(dir).child(name).putBytes(bytes)
            uploadTask.addOnFailureListener(StorageFailureListener())
            uploadTask.addOnSuccessListener(EventMapper(0)::invoke)
            uploadTask.addOnCanceledListener { AppLogger.log { "CloudStorageTT:: upload: canceled" } }
            uploadTask.addOnCompleteListener(TaskCompleteListener())
        } catch (e: Exception) {
            e.printStackTrace()
            EventAgent.recordError(e)
            AppLogger.log(ActivityLambda(e,1))
        }
    }
}
