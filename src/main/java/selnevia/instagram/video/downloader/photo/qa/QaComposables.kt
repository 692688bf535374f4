/*
 * Compose content for the QA screen: secondContent wraps firstContent in AppTheme, and
 * firstContent shows GuidDialog from QAActivity.logger, clearing it on callback.
 */
package selnevia.instagram.video.downloader.photo.qa

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.guide.GuidDialog
import app.theme.AppTheme

object QaComposables {


    @JvmField
    val firstContent: @Composable () -> Unit = {
        GuidDialog(QAActivity.logger.collectAsState().value, remember { { QAActivity.logger.value = null } })
    }

    @JvmField
    val secondContent: @Composable () -> Unit = {
        AppTheme.ProvideAppTheme(content = firstContent)
    }

}
