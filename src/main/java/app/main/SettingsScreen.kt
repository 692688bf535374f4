/*
 * Renders the main screen content inside the app theme, passing both view models and the
 * update-dialog and network flags, collected as lifecycle-aware State objects.
 */
package app.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel
import androidx.compose.runtime.currentComposer
import app.theme.AppTheme

@Composable
fun SettingsScreen(
    mainViewModel: MainViewModel,
    settingsViewModel: SettingsViewModel
) {
    val showUpdateDialog = MainUiState.showUpdateDialog.collectAsStateWithLifecycle()
    val isNetworkConnected = MainUiState.networkState.collectAsStateWithLifecycle()

    AppTheme.ProvideAppTheme {
        // The content lambda is invoked directly with the current composer and a changed mask of
        // 0.
        MainScreenContent(
            settingsViewModel,
            mainViewModel,
            showUpdateDialog,
            isNetworkConnected
        ).invoke(currentComposer, 0)
    }
}
