package app.ui.handlers

import android.content.Context
import app.core.CalculateCacheSizeSuspendLambda
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalculateCacheSizeCoroutine(
    private val viewModel: SettingsViewModel,
    private val context: Context
) {
    suspend fun calculateCacheSize() {
        // The size is computed on the IO dispatcher, then posted to freeStorage.
        viewModel.freeStorage.postValue(withContext(Dispatchers.IO, CalculateCacheSizeSuspendLambda(context)).toDouble())
    }
}
