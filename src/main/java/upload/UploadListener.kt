/*
 * A hook that is called, and may suspend, before the collected logs are uploaded.
 */
package upload

/** Told before the collected logs are uploaded, so it can write its own entries into them first. */
interface UploadListener {
    suspend fun onBeforeUploadLog()
}
