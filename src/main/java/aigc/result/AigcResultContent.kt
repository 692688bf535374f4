/*
 * Renders the AIGC result screen as one column: a toolbar with back, report and delete actions, a
 * divider, and then, once a task record is present, a media area and an action body. The toolbar's
 * report and delete callbacks only set pageState and errorState to true, so whatever reacts to
 * those flags lives with the caller that owns them. Media sources prefer a local result file found
 * by ResultFileResolver and fall back to the task's remote URLs. Each lookup is cached with
 * remember, keyed on task fields, so it runs again only when one of those fields changes.
 */
package aigc.result

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import java.io.File
import app.aigc.task.AigcVideoTaskRecord
import app.aigc2.ResultFileResolver
import app.dialog2.ComposeDialogs.CommonDivider

internal class AigcResultContent(
    private val onBack: () -> Unit,
    private val pageState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val taskState: State<AigcVideoTaskRecord?>,
    private val viewModel: AigcResultViewModel,
    private val onDownload: () -> Unit,
    private val onReport: () -> Unit,
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding)
        ) {
            // result toolbar
            val taskFailureLogger = remember { { pageState.value = true } }
            // Same pattern for the delete action: the remembered lambda only sets errorState to
            // true.
            val debugMessage = remember { { errorState.value = true } }
            ResultToolbar(
                modifier = Modifier.statusBarsPadding(),
                onBack = onBack,
                onReport = taskFailureLogger,
                onDelete = debugMessage
            )
            CommonDivider(modifier = Modifier)

            // media display
            val task = taskState.value
            // While taskState holds null, only the toolbar and divider are drawn.
            if (task != null) {
                val context: Context = LocalContext.current
                val isVideo = viewModel.isVideo()
                // The file lookup is keyed on taskId and localPath, so a recomposition with the
                // same task does not touch the file system again.
                val resultFile = remember(task.taskId, task.localPath) {
                    ResultFileResolver.findResultFile(context, task)
                }
                // A found local file wins and becomes a file URI string; with no file, genVideoUrl
                // is used as is, which may itself be null.
                val videoUrl = remember(task.taskId, task.genVideoUrl, resultFile) {
                    resultFile?.toURI()?.toString() ?: task.genVideoUrl
                }
                val coverUrl = remember(
                    task.taskId,
                    task.localPath,
                    task.coverUrl,
                    task.genVideoUrl
                ) {
                    // findResultFileOrUrl is matched by runtime type: a File becomes its URI
                    // string, a String is passed through, and anything else, including null,
                    // leaves the image URL null.
                    when (val source =
                        ResultFileResolver.findResultFileOrUrl(
                            context, task
                        )) {
                        is File -> source.toURI().toString()
                        is String -> source
                        else -> null
                    }
                }
                // weight(1f) gives the media all the height left over after the toolbar, divider
                // and ResultBody are measured.
                ResultMedia(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    isVideo = isVideo,
                    videoUrl = videoUrl,
                    imageUrl = coverUrl,
                )

                // action bar
                ResultBody(
                    title = task.prompt,
                    caption = if (viewModel.isVideo()) "AI Video" else "AI Image",
                    prompt = viewModel.resultState.value?.resolution ?: "720P",
                    isVideo = viewModel.isVideo(),
                    onShare = onDownload,
                    onDownload = onReport,
                )
            }
        }
    }
}
