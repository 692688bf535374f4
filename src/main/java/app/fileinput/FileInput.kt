/*
 * Exposes only read-only properties, so an uploader reads both values and cannot change them.
 */
package app.fileinput

import java.io.File

/** A file to upload: [desFile] on the device, stored at the location [fileType]. */
interface FileInput {
    val fileType: String
    val desFile: File
}
