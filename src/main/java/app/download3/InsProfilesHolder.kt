/*
 * Builds a list of Instagram user profiles from the download task list and exposes it as a
 * StateFlow. Each emission of taskListState rebuilds the list from scratch, with one profile per
 * non-empty user name. The flow is collected eagerly on an IO scope with a supervisor job, so it
 * holds an empty list until the first mapping finishes. InsProfilesHolder only forwards to the
 * top-level value.
 */
package app.download3

import com.synerix.android.downloader.socialappsupport.AppType
import com.synerix.android.ump.ins.data.InsUserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

// One Instagram profile per user name found in the download tasks
val profilesFlow: StateFlow<List<InsUserProfile>> = DownloadManager.taskListState
    .map {
        val profiles = ArrayList<InsUserProfile>()
        it.forEach {
            it.mediaInfo.apply {
                val userName = username
                if (userName != null && userName.isNotEmpty()) {
                    // This is a linear search over the profiles built so far, so a name already
                    // seen keeps the data of the first task that carried it.
                    val p = profiles.firstOrNull { it.userName == userName }
                    if(p == null) {
                        // Only Instagram tasks add a profile. A non-Instagram task with the same
                        // name adds nothing, so it does not block a later Instagram task.
                        if(appType == AppType.INSTAGRAM.value){
                            profiles.add(InsUserProfile().also {
                                it.profilePicUrl = profilePicUrl
                                it.ownerId = userId
                                it.profilePicUrl = profilePicUrl
                                it.userName = username
                                it.fullName = fullName
                            })
                        }
                    }
                }
            }
        }
        profiles
    }
    .stateIn(CoroutineScope(Dispatchers.IO + SupervisorJob()), SharingStarted.Eagerly, emptyList())

/** Holds [profilesFlow] for callers that reach it through an object. */
object InsProfilesHolder {
    val profilesFlow: StateFlow<List<InsUserProfile>>
        get() = app.download3.profilesFlow
}
