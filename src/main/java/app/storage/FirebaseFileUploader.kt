/*
 * Uploads a local file to Firebase Storage. upload resolves a storage reference from the input's
 * fileType string, builds a file URI from its desFile, puts the file and suspends until the task
 * completes. resolveReference accepts only gs, https or http locations, checked
 * case-insensitively, and otherwise throws IllegalArgumentException. upload catches any Throwable,
 * logs it through the optional logger and returns false.
 */
package app.storage

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import kotlinx.coroutines.tasks.await
import app.core.UploaderLogger
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.StorageTask
import com.google.firebase.storage.UploadTask
import app.fileinput.FileInput
import re.Logger
import java.io.UnsupportedEncodingException
import java.util.Locale

class FirebaseFileUploader(
    private val firebaseStorage: FirebaseStorage,
    uploaderLogger: UploaderLogger?
) {
    private val callback: Logger? = uploaderLogger

    fun resolveReference(str: String): Pair<StorageReference, StorageMetadata> {
        Preconditions.checkArgument(!TextUtils.isEmpty(str), "location must not be null or empty")
        // Lowercased only for the scheme check; the original string is parsed, so case in the path
        // is kept.
        val lowerCase = str.lowercase(Locale.getDefault())
        if ((lowerCase.startsWith("gs://") || lowerCase.startsWith("https://")) || lowerCase.startsWith("http://")) {
            try {
                val uri = Uri.parse(str)
                if (uri != null) {
                    val reference = firebaseStorage.getReference(uri)
                    val builder = StorageMetadata.Builder()
                    return Pair(reference, builder.build())
                }
                throw IllegalArgumentException("The storage Uri could not be parsed.")
            } catch (e: UnsupportedEncodingException) {
                Log.e("FirebaseStorage", "Unable to parse location:" + str, e)
                throw IllegalArgumentException("The storage Uri could not be parsed.")
            }
        }
        throw IllegalArgumentException("The storage Uri could not be parsed.")
    }

    suspend fun upload(inputFile: FileInput): Boolean {
        return try {
            this.callback?.logInfo { StartPutFileLog().invoke().toString() }
            // fileType serves as the storage location, so a value without a gs, http or https
            // scheme makes resolveReference throw and upload return false.
            val (storageReference, metadata) = resolveReference(inputFile.fileType)
            val file = Uri.fromFile(inputFile.desFile)
            Preconditions.checkArgument(file != null, "uri cannot be null")
            Preconditions.checkArgument(metadata != null, "metadata cannot be null")
            val task: StorageTask<UploadTask.TaskSnapshot> = storageReference.putFile(file, metadata)
            // await suspends until the upload finishes and rethrows a failed task's exception into
            // the catch below.
            val taskSnapshot = task.await()
            this.callback?.logInfo { "putFile done: $storageReference, ${taskSnapshot.bytesTransferred} bytes" }
            true
        } catch (th: Throwable) {
            this.callback?.logError(th) { inputFile.toString() }
            false
        }
    }
}
