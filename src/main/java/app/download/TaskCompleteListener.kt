/*
 * Logs when a Storage upload task ends, with whether it succeeded.
 */
package app.download

import logging.AppLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.UploadTask

class TaskCompleteListener : OnCompleteListener<UploadTask.TaskSnapshot> {
    override fun onComplete(it: Task<UploadTask.TaskSnapshot>) {
        AppLogger.log { "CloudStorageTT:: upload: complete, success=${it.isSuccessful}" }
    }
}
