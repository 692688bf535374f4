package aigc.picker.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.theme.AppColorScheme
import app.theme.AppTypography
import app.theme.LocalAppColorScheme
import app.theme.LocalAppTypography
import instagram.video.downloader.story.saver.ig.R
import localization.localizedString
import util.findActivity

/**
 * Shows the gallery-access dialogs of [viewModel]: the request before the system prompt, and the
 * rationale after a refusal (its button asks again, or opens the app's settings page).
 */
@Composable
fun AigcGalleryPermissionDialogHost(viewModel: AigcGalleryPermissionViewModel) {
    val context = LocalContext.current
    val activity = context.findActivity() as? ComponentActivity
    val colors = LocalAppColorScheme.current
    val typography = LocalAppTypography.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        if (activity != null) viewModel.onPermissionResult(activity, results)
    }
    val request = viewModel.permissionRequest.value
    if (request != null) {
        Dialog(onDismissRequest = { viewModel.dismiss() }) {
            PermissionContent(
                colors = colors,
                onClose = { viewModel.dismiss() },
                canRequestPermission = request.canRequestPermission,
                onAllow = {
                    viewModel.permissionRequest.value = null
                    launcher.launch(AigcGalleryPermissionViewModel.permissions.value)
                },
                typography = typography,
            )
        }
    }
    val rationale = viewModel.rationaleState.value
    if (rationale != null && activity != null) {
        Dialog(onDismissRequest = { viewModel.dismiss() }) {
            PermissionContent(
                colors = colors,
                onClose = { viewModel.dismiss() },
                canRequestPermission = rationale.canRetrySystemPermission,
                onAllow = PermissionAction(rationale, viewModel, launcher, activity)::invoke,
                typography = typography,
            )
        }
    }
}

/** The line under the dialog text when access can only be given in the settings. */
@Composable
fun RationaleDialogContent(typography: AppTypography, colors: AppColorScheme) {
    Spacer(Modifier.height(4.dp))
    Text(
        // No string resource holds this line yet.
        "Open Settings > Permissions > Photos and allow access.",
        color = colors.textSecondary,
        style = typography.body,
    )
}

/** The dialog's surface colour. */
internal val AppColorScheme.surface get() = dialogBg

/** The dialog's title and body styles. */
internal val AppTypography.title: TextStyle get() = headlineBold
internal val AppTypography.body: TextStyle get() = subheadlineRegular
