/*
 * Waits briefly and then checks whether the home is idle: no dialog flow showing, no media entries
 * listed and the update-dialog flag not set. Only then does it read the text of the first
 * clipboard item and classify it as a copied link. An empty or non-URL result leads to the guide
 * dialog, if WindowControlManager allows it. Otherwise the block is recorded. Every other result
 * leaves the screen unchanged.
 */
package app.main

import android.content.ClipboardManager
import android.content.Context
import app.analytics.EventParams
import app.dialog.ButtonConfigAction
import app.download.EventAgent
import app.events.ScreenEvent
import logging.AppLogger
import app.parse.LinkAdUtils
import app.parse.ParseResultType
import app.download4.TaskSource
import app.ui.actions.UiRepository
import app.windowcontrol.WindowControlManager
import app.windowconfig.WindowConfigs
import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.delay

class ClipboardLinkCheckTask(private val dialogViewModel: DialogControlViewModel) {

    /**
     * 检查剪切板，显示GuideDialog
     */
    suspend fun checkDialogOnResume() {
        // Suspends for 200 ms before reading any state, so the checks below see values as they
        // stand after that pause.
        delay(200)

        if (!dialogViewModel.dialogFlow.value
            && UiRepository.mediaInfoList.value.isEmpty()
            && !MainUiState.showUpdateDialog.value
        ) {
            val clipboardManager =
                AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var rawText: CharSequence? = null
            // Clipboard access can throw. Any exception is only printed and leaves rawText null,
            // so text becomes empty and the check still goes on.
            try {
                if (clipboardManager.hasPrimaryClip()) {
                    rawText = clipboardManager.primaryClip
                        ?.getItemAt(0)
                        ?.text
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val text = rawText?.toString() ?: ""
            val result = LinkAdUtils.classifyLink(text, TaskSource.COPY_LINK)
            AppLogger.d(ButtonConfigAction(result, 2))
            // Only EMPTY and NOT_URL reach the guide. A recognised link or any other type falls
            // into the empty branch.
            when (result.type) {
                ParseResultType.EMPTY, ParseResultType.NOT_URL -> {
                    // canShow decides whether the guide may appear. After a show, onShow records
                    // it. When refused, onBlock records the block instead.
                    if (WindowControlManager.canShow(WindowConfigs.guide)) {
                        EventAgent.logEventWithFrom(
                            "guide_dialog_show",
                            EventParams.of(ScreenEvent.APP_FOREGROUND)
                        )
                        MainUiState.showUpdateDialog.value = true
                        WindowControlManager.onShow(WindowConfigs.guide)
                    } else {
                        WindowControlManager.onBlock(WindowConfigs.guide)
                    }
                }

                else -> {}
            }
        }
    }

}
