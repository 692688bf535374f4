/*
 * Maps a download exception to one of three tip dialogs (storage full, expired link or network
 * failure) and logs an event each time a dialog is shown. handleError checks the message for
 * storage text first, then for a 403 response, then the exception type, so the first match wins
 * and only one dialog appears. It returns false when nothing matches, which leaves every other
 * error to the caller.
 */
package app.ui.actions

import android.content.Context

import app.download.EventAgent
import common.showDialogFragment
import app.dialog.CommonTipsDialog
import instagram.video.downloader.story.saver.ig.R

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

object DownloadErrorHandler {

    /**
     * @param e 异常
     * @param activity 上下文
     * @param onRetry 重试回调
     * @param onCancel 链接过期对话框的回调
     * @return true if the error was handled, false otherwise
     */
    fun handleError(
        e: Exception?,
        activity: Context,
        onRetry: () -> Unit,
        onCancel: () -> Unit
    ): Boolean {
        // A null exception or null message becomes empty text; with a null exception every check
        // fails and the result is false.
        val errorMessage = e?.message ?: ""

        return when {
            // 存储空间满
            isStorageFull(errorMessage) -> {
                showStorageFullDialog(activity)
                true
            }

            // 链接过期或者无效
            isInvalidLink(e) -> {
                showInvalidLinkDialog(activity, onCancel)
                true
            }

            // 网络错误
            isNetworkError(e) -> {
                showNetworkErrorDialog(activity, onRetry)
                true
            }

            // 其他未知错误
            else -> {
                false
            }
        }
    }

    private fun isStorageFull(errorMessage: String): Boolean {
        return errorMessage.contains("write failed: ENOSPC (No space left on device") ||
        errorMessage.contains("There is Free space less than Require space")
    }

    private fun isInvalidLink(e: Exception?): Boolean {
        // Only a message containing a 403 Forbidden status counts as an expired link; a null
        // message gives false.
        return e?.message?.contains("403 Forbidden") == true
    }

    private fun isNetworkError(e: Exception?): Boolean {
        // ConnectException is already a SocketException; the other types are separate IOException
        // subclasses, so each needs its own check.
        return e is SocketTimeoutException || e is ConnectException ||
        e is UnknownHostException || e is SocketException || e is SSLHandshakeException
    }

    // 显示存储空间不足对话框
    private fun showStorageFullDialog(activity: Context) {
        CommonTipsDialog.newInstance(
            title = activity.getString(R.string.storage_full_text),
            confirmText = activity.getString(R.string.got_it),
            onConfirm = { }
        ).showDialogFragment(activity)
        EventAgent.logEvent("storage_space_over_dialog_show", null);
    }

    // 显示无效链接对话框
    private fun showInvalidLinkDialog(activity: Context, onCancel: () -> Unit) {
        CommonTipsDialog.newInstance(
            title = activity.getString(R.string.link_expired_text),
            confirmText = activity.getString(net.garrimex.R.string.download),
            cancelText = activity.getString(R.string.cancel),
            onConfirm = { onCancel() },
        ).showDialogFragment(activity)
        EventAgent.logEvent("download_link_invalid_retry_dialog_show", null);
    }

    // 显示网络错误对话框
    private fun showNetworkErrorDialog(activity: Context, onRetry: () -> Unit) {
        CommonTipsDialog.newInstance(
            title = activity.getString(R.string.network_error_text),
            confirmText = activity.getString(R.string.text_retry),
            cancelText = activity.getString(R.string.cancel),
            onConfirm = { onRetry() }
        ).showDialogFragment(activity)
        EventAgent.logEvent("download_network_error_dialog_show", null);
    }
}
