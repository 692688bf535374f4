/*
 * Reports the outcome of the initial fetchAndActivate. It hands the ActiveTaskQuery callback true
 * on success and false otherwise, then writes either a success log or an error log.
 */
package bk

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FetchCompleteListener(
    private val callback: ActiveTaskQuery,
    manager: RemoteConfigManager2,
    firebaseConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig,
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            this.callback.invoke(true)
            RemoteConfigState.getLogger().log(FetchSucceededLog(0))
        } else {
            this.callback.invoke(false)
            RemoteConfigState.getLogger().logError(FetchFailedLog(0))
        }
    }
}
