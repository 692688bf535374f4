package aigc.result

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import coil3.memory.MemoryCache
import app.events.ScreenEvent
import selnevia.instagram.video.downloader.photo.aigc.ui.result.AigcResultActivity
import selnevia.instagram.video.downloader.photo.guide.GuideActivity

// Resolves the result screen's view model from the activity's own store and factory
fun AigcResultActivity.resultViewModel(): AigcResultViewModel {
    val provider = ViewModelProvider.create(
        viewModelStore,
        defaultViewModelProviderFactory,
        defaultViewModelCreationExtras
    )
    // Repeated calls on the same activity return the instance already held in its store.
    return provider[AigcResultViewModel::class]
}

// Memory cache sized as a share of the app's memory, smaller on low-RAM devices
fun defaultMemoryCache(context: Context): MemoryCache {
    // This is the default share of app memory. It drops to 0.15 on low-RAM devices.
    var percent = 0.2
    try {
        // If the service is missing, the !! throw is caught and the 0.2 share is kept.
        val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
        if (activityManager.isLowRamDevice) {
            percent = 0.15
        }
    } catch (_: Exception) {
    }
    return MemoryCache.Builder().maxSizePercent(context, percent).build()
}

fun openBatchDownloadGuide(context: Context) {
    GuideActivity.start(context, ScreenEvent.BATCH_DOWNLOAD_PAGE, null)
}
