/*
 * Contract for uploading one log file into a named remote folder, suspending until the upload is
 * done.
 */
package upload

import java.io.File

/** Uploads one collected log file under the user's folder; answers whether it got through. */
interface UploadJob {
    suspend fun upload(dirName: String, fileName: String, file: File): Boolean
}
