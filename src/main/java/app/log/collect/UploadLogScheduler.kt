/*
 * Enqueues an UploadLogWorker carrying the uuid as key_uuid under the unique work name
 * upload_atlas_log, then watches that request's WorkInfo and logs each change. With
 * APPEND_OR_REPLACE, the request is chained after pending uploads of the same name, or it starts a
 * fresh chain if the previous one failed or was cancelled.
 */
package app.log.collect

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.synerix.log.collect.UploadLogWorker
import logging.AppLogger as Logger
import upload.UploadJob
import upload.UploadListener

object UploadLogScheduler {

    var uploadJob: UploadJob? = null
    var uploadListener: UploadListener? = null
    var retryEnabled: Boolean = false

    fun uploadLogs(context: Context, uuid: String, retry: Boolean) {
        val workRequest = OneTimeWorkRequest.Builder(
            UploadLogWorker::class.java
        )
            .setInputData(Data.Builder().putString("key_uuid", uuid).build())
            .build()

        val workManager = WorkManager.getInstance(context)
        // The LiveData is keyed by the request id, which is fixed at build time, so it can be
        // fetched before enqueueing.
        val workInfo = workManager.getWorkInfoByIdLiveData(workRequest.id)
        workManager
            .beginUniqueWork("upload_atlas_log", ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
            .enqueue()

        val observer = object : Observer<WorkInfo?> {
            override fun onChanged(value: WorkInfo?) {
                Logger.tag("FileUploader")
                Logger.log { "upload log work: $value" }
                if (value?.state == WorkInfo.State.SUCCEEDED || value?.state == WorkInfo.State.FAILED) {
                    workInfo.removeObserver(this)
                }
                // A failed upload is retried once
                if (value?.state == WorkInfo.State.FAILED && retry) {
                    // Passing false caps the work at two attempts, because the requeued upload
                    // never retries again.
                    uploadLogs(context, uuid, false)
                }
            }
        }
        // observeForever must run on the main thread. Posting it lets uploadLogs be called from
        // any thread.
        Handler(Looper.getMainLooper()).post { workInfo.observeForever(observer) }
    }
}
