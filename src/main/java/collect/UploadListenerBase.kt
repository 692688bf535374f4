/*
 * Only onBeforeUploadLog gets an empty default here. Subclasses still implement any other abstract
 * members of UploadListener.
 */
package collect

import upload.UploadListener

/** An upload listener whose hooks do nothing, so a listener overrides only what it needs. */
abstract class UploadListenerBase : UploadListener {
    override suspend fun onBeforeUploadLog() {}
}
