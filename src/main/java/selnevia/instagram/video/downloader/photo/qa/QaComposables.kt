package selnevia.instagram.video.downloader.photo.qa

import androidx.compose.runtime.Composable
import app.feedback.QAPreviewContent
import app.feedback.QAScreenContent

object QaComposables {


    @JvmField
    val firstContent: @Composable () -> Unit = {
        QAScreenContent()
    }

    @JvmField
    val secondContent: @Composable () -> Unit = {
        QAPreviewContent()
    }

}
