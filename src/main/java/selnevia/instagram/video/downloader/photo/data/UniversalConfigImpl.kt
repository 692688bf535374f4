/*
 * Implements the UniversalBridge callbacks for the universal dialog: it supplies the user id, VIP
 * status, logging, the remote config string and the dialog style, routes a tapped link to the
 * matching screen or URL, and downloads the dialog's background image. handleDialogActionJump
 * branches first on the link's type and, for "native" links, on the link text itself.
 * downloadDialogBgImage prepares a temp file at savePath plus ".1" and enqueues an OkHttp request.
 * On success it moves that temp file onto savePath, falling back to a byte copy and delete when
 * renaming fails. The object keeps no mutable state of its own.
 */
package selnevia.instagram.video.downloader.photo.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.android.now.questionnaire.ui.QuestionnaireActivity
import questionnaire.QuestionnaireLoader
import app.core.AppConfig
import app.core.AppUtils
import app.dialog.GarriMexLauncher as AiHelpLauncher
import app.download.EventAgent
import app.download.FileDownloadCallback
import app.download.SafeHttpClient
import app.io.files.FileUtils
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity
import selnevia.instagram.video.downloader.photo.event.EventActivity
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinSelectActivity
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import logging.AppLogger
import okhttp3.Request
import purchase.hasAnyEntitlement
import purchase.hasPremiumEntitlement
import app.unique.UniqueIdHelper
import universal.UniversalBean
import universal.UniversalBridge

object UniversalConfigImpl : UniversalBridge {

    /**
     * Passed as the source tag to BrowserActivity, ThemeSkinSelectActivity and EventActivity, so
     * those screens can tell the launch came from this dialog.
     */
    const val FROM_UNIVERSAL_DIALOG = "UniversalDialog"

    override val userUniqueId: String get() {
        return UniqueIdHelper.resolveUserId()
    }

    override fun checkUserIsVip(): Boolean {
        return hasPremiumEntitlement()
    }

    /**
     * Each call opens the "universalLogger" channel before logging, so the message goes to that
     * channel whichever one was opened last; the text is handed over in a lambda.
     */
    override fun printLog(text: String) {
        AppLogger.open("universalLogger")
        AppLogger.log { text }
    }

    override val remoteConfigInfo: String get() {
        // Yields an empty string when the "universal_dialog_info" key has no value, per the
        // default passed in.
        return AppConfig.getConfigOrDefault("universal_dialog_info", "")
    }

    override val dialogStyleResId: Int get() {
        return R.style.CustomDialog
    }

    /**
     * Does nothing when linkInfo or its type is missing, or when the type is unknown; every branch
     * returns after at most one launch.
     */
    override fun handleDialogActionJump(
        context: Context,
        dialogName: String?,
        linkInfo: UniversalBean.LinkInfo?,
    ) {
        if (context == null || linkInfo == null) {
            return
        }

        val detailLink = linkInfo.link
        val type = linkInfo.type

        if (type.isNullOrEmpty()) {
            return
        }

        // "native" maps fixed link names to in-app screens, "browser" and "upgrade" both hand the
        // link to AppUtils.openUrl, and "web" opens it in InsWebViewActivity.
        when (type) {
            "native" -> {
                if (detailLink != null) {
                    when (detailLink) {
                        "vip" -> {
                            // Users holding any entitlement go to the member center instead of the
                            // purchase screen.
                            if (hasAnyEntitlement()) {
                                MemberCenterActivity.start(context)
                                return
                            } else {
                                // Catalog tag example: dialogName "spring" gives
                                // "universal_dialog_spring", while a null or empty name gives just
                                // "universal_dialog".
                                val catalog = buildString {
                                    append("universal_dialog")
                                    if (!dialogName.isNullOrEmpty()) {
                                        append("_$dialogName")
                                    }
                                }
                                PurchaseActivity.start(context, catalog, null, null)
                                return
                            }
                        }

                        "search" -> {
                            (context as? Activity)?.let {
                                // Runs only when context is an Activity; otherwise nothing opens.
                                BrowserActivity.launch(
                                    context,
                                    FROM_UNIVERSAL_DIALOG,
                                    "https://www.instagram.com/explore/"
                                )
                            }
                            return
                        }

                        "download_history" -> {
                            // The cast yields null for a non-Activity context, and that null is
                            // passed on to DownloadHistoryActivity.start as is.
                            DownloadHistoryActivity.start(context as? Activity)
                            return
                        }

                        "skin" -> {
                            (context as? Activity)?.let {
                                ThemeSkinSelectActivity.launch(it, FROM_UNIVERSAL_DIALOG)
                                return
                            }
                            // Reached when context is not an Activity, so no screen is launched.
                            return
                        }

                        "event" -> {
                            (context as? Activity)?.let {
                                val intent = Intent(it, EventActivity::class.java)
                                intent.putExtra("from_key", FROM_UNIVERSAL_DIALOG)
                                it.startActivity(intent)
                                return
                            }
                            return
                        }

                        "ai_help" -> {
                            AiHelpLauncher.show(context, "universal_dialog")
                            return
                        }

                        else -> {
                            // Any other native link counts as a questionnaire only if it starts
                            // with QuestionnaireLoader.baseUrl; all other strings are ignored.
                            val qStr = QuestionnaireLoader.baseUrl
                            if (detailLink.startsWith(qStr)) {
                                val intent = Intent(context, QuestionnaireActivity::class.java)
                                // The whole link goes in as "questionnaire_uri", with
                                // "show_submit_toast" set to true.
                                intent.putExtra("questionnaire_uri", detailLink)
                                intent.putExtra("show_submit_toast", true)
                                context.startActivity(intent)
                                return
                            }
                            return
                        }

                    }
                }
            }

            "browser" -> {
                // detailLink may be null here; it is passed to openUrl unchanged.
                AppUtils.openUrl(context, detailLink)
                return
            }

            "web" -> {
                // Open the link in a web view
                if (detailLink != null && detailLink.isNotEmpty()) {
                    // Launch errors are caught, printed and reported through
                    // EventAgent.recordError rather than thrown back to the dialog; a null or
                    // empty link opens nothing.
                    runCatching {
                        InsWebViewActivity.start(context, detailLink, dialogName.orEmpty())
                    }.onFailure { t ->
                        t.printStackTrace()
                        EventAgent.recordError(t)
                    }
                }
                return
            }

            "upgrade" -> {
                AppUtils.openUrl(context, detailLink)
                return
            }

            else -> {}
        }
    }

    override fun downloadDialogBgImage(imageUrl: String, savePath: String) {
        // Example: savePath "/x/bg.png" downloads into "/x/bg.png.1" first, so savePath only gets
        // the image once the response has completed and the file is moved.
        val tempFilePath = "$savePath.1"
        EventAgent.logEvent("universal_download_start", null)
        printLog("UniversalDialog:: download bgImage start: savePath=$savePath, imageUrl=$imageUrl")

        // Progress is ignored; only success and failure are handled, and failure just logs.
        val downloadListener = object : SafeHttpClient.DownloadListener {
            override fun onDownloading(progress: Int) {}

            override fun onDownloadSuccess() {
                printLog("UniversalDialog:: download bgImage success...")
                val sourceFilePath = tempFilePath
                val destFilePath = savePath
                if (TextUtils.isEmpty(sourceFilePath) || TextUtils.isEmpty(destFilePath)) {
                    throw RuntimeException("Both sourceFilePath and destFilePath cannot be null.")
                }
                val sourceFile = File(sourceFilePath)
                val destFile = File(destFilePath)
                // renameTo is tried first; if it fails, the temp file is copied in 1024-byte
                // chunks over destFile, which is truncated first, and the temp file is then
                // deleted.
                if (!sourceFile.renameTo(destFile)) {
                    // Renaming failed: copy the temp file over, then delete it
                    run copy@{
                        val input: InputStream
                        try {
                            input = FileInputStream(sourceFile.absolutePath)
                        } catch (e: FileNotFoundException) {
                            Log.e("FileUtil", "copyFile: e = $e")
                            // If the temp file cannot be opened the copy is abandoned, but the
                            // delete below still runs.
                            return@copy
                        }
                        val outFile = File(destFile.absolutePath)
                        var output: OutputStream? = null
                        try {
                            // Parent directories of the destination are created before it is
                            // opened for overwriting.
                            FileUtils.createParentDirectories(outFile.absolutePath)
                            output = FileOutputStream(outFile, false)
                            val buffer = ByteArray(1024)
                            var read = -1
                            // read receives each chunk's length, and -1 marks the end of the
                            // stream.
                            while (input.read(buffer).also { read = it } != -1) {
                                output.write(buffer, 0, read)
                            }
                            output.flush()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            if (output != null) {
                                try {
                                    output.close()
                                    input.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    // The temp file is removed after the copy attempt whether or not the copy
                    // succeeded, since copy errors are caught above.
                    val tempPath = sourceFile.absolutePath
                    if (!TextUtils.isEmpty(tempPath)) {
                        FileUtils.deleteRecursively(File(tempPath))
                    }
                }
                // Logged on both the rename path and the copy path.
                EventAgent.logEvent("universal_download_success", null)
            }

            override fun onDownloadFailed() {
                printLog("UniversalDialog:: download bgImage failed...")
            }
        }

        // Before the request is sent, the temp file is created if missing. Its parent is the text
        // before the last File.separator, which is made with mkdirs when absent, and createNewFile
        // runs only if that parent exists or was made.
        if (!TextUtils.isEmpty(tempFilePath)) {
            try {
                val tmpFile = File(tempFilePath)
                if (!tmpFile.exists()) {
                    var isParentExist = false
                    val parentDir = if (TextUtils.isEmpty(tempFilePath)) {
                        tempFilePath
                    } else {
                        val separatorIndex = tempFilePath.lastIndexOf(File.separator)
                        // A path with no separator gives an empty parent, so isParentExist stays
                        // false and no file is created.
                        if (separatorIndex == -1) "" else tempFilePath.substring(0, separatorIndex)
                    }
                    if (!TextUtils.isEmpty(parentDir)) {
                        val fileParentDir = File(parentDir)
                        isParentExist =
                            if (!fileParentDir.exists()) fileParentDir.mkdirs() else true
                    }
                    if (isParentExist) {
                        tmpFile.createNewFile()
                    }
                }
            } catch (e: IOException) {
                // IO failures here are only logged; the download is still enqueued.
                Log.e("FileUtil", "initFile: e = $e")
            }
        }

        // Request.Builder.url throws IllegalArgumentException for a URL OkHttp cannot parse, and
        // nothing here catches it.
        val request = Request.Builder().url(imageUrl).build()
        val call = SafeHttpClient.client.newCall(request)
        // enqueue runs the call asynchronously, so this method returns before the download
        // finishes; FileDownloadCallback receives the listener and the temp path.
        call.enqueue(FileDownloadCallback(downloadListener, tempFilePath))
    }


}
