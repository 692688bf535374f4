package app.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel
import app.theme.ProvideAppTheme

/**
 * Reads the shared update and network flags and passes their current values into the themed main
 * content.
 */
@Composable
fun SettingsScreen(
    mainViewModel: MainViewModel,
    settingsViewModel: SettingsViewModel
) {
    // Collection follows the lifecycle, so updates pause while the screen is below STARTED.
    val showUpdateDialog by MainUiState.showUpdateDialog.collectAsStateWithLifecycle()
    val isNetworkConnected by MainUiState.networkState.collectAsStateWithLifecycle()

    ProvideAppTheme {
        MainScreenContent(
            mainViewModel = mainViewModel,
            settingsViewModel = settingsViewModel,
            showUpdateDialog = showUpdateDialog,
            isNetworkConnected = isNetworkConnected
        )
    }
}
