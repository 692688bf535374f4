/*
 * Enhances one image: the path comes from the intent, a Compose screen is shown, and an enhance of
 * that image runs on the app-wide scope behind a loading dialog. The result reaches the page
 * through PhotoEnhancer.notifier.callback, which startEnhance sets to progressCallback and
 * onPageHide clears. When the loading dialog finishes, its callback reads the captured record and
 * opens a retry dialog if it is still null, and a retry calls startEnhance again. Back finishes
 * only once isSaved is true; otherwise it asks for confirmation. Cancelling drops the pending task
 * and deletes a record that has no result before the page closes.
 */
package selnevia.instagram.video.downloader.photo.ai.enhance.page

import ads.InterstitialAdController
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.synerix.android.aigc.photoenhance.data.db.PhotoEnhanceDb
import common.DialogHelper
import app.download.EventAgent
import app.coroutine.AppScope
import databinding.ActivityComposeBinding
import app.dialog.ConfirmDialog
import dialog.PendingDialog
import enhancedialog.EnhanceLoadingDialog
import enhancedialog.EnhanceProgressDialog
import enhancedialog.RetryDialog
import enhancedialog.SaveDialog
import enhancement.EnhanceStatus
import enhancement.PhotoEnhancer
import enhanceui.PhotoEnhanceViewModel
import entity.EnhanceRecord
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLog
import util.DialogUtils

class PhotoEnhanceActivity : BaseCompatActivity() {

    val viewModel: PhotoEnhanceViewModel by lazy {
        ViewModelProvider(this)[PhotoEnhanceViewModel::class.java]
    }

    companion object {
        /**
         * Does nothing when the context is null or the path is null or empty; otherwise it passes
         * the path, the source and the trigger type as extras under the keys that onCreate and the
         * lazy fields read.
         */
        fun launch(context: Context?, path: String?, from: String, triggerType: String?) {
            if (context == null || path.isNullOrEmpty()) return
            val intent = Intent(context, PhotoEnhanceActivity::class.java)
            intent.putExtra("image_path_key", path)
            intent.putExtra("from_key", from)
            intent.putExtra("trigger_type_key", triggerType)
            context.startActivity(intent)
        }

        @JvmStatic
        fun showNoSavedDialog(activity: PhotoEnhanceActivity) {
            AppLog.d { "showNoSavedDialog" }
            EventAgent.logEvent("enhance_no_saved_dialog_show", activity.analyticsParams)
            // A dialog that is still showing is dismissed and dropped before a new one is built,
            // so the field never holds a stale dialog that is still on screen.
            if (activity.noSavedDialog?.isShowing == true) {
                activity.noSavedDialog?.safeDismiss()
                activity.noSavedDialog = null
            }
            activity.getString(R.string.cancel)
            activity.getString(R.string.confirm)
            val title = activity.getString(R.string.not_saved_yet)
            val content = activity.getString(R.string.not_saved_desc)
            // Cancel leaves the page open, and exit finishes the activity without saving.
            val onCancel: () -> Unit = {
            }
            val cancelText = activity.getText(R.string.cancel)
            val onExit: () -> Unit = {
                activity.finish()
            }
            val exitText = activity.getText(R.string.exit)
            activity.noSavedDialog = ConfirmDialog(activity, title, content, cancelText, exitText, true).apply {
                // The dialog also closes on back or on a touch outside, which keeps the page open
                // just as cancel does.
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                onNegative = onCancel
                onPositive = onExit
                DialogUtils.safeShow(this)
            }
        }
    }

    /**
     * Built once, on first use, from the from extra, and sent with every event this page logs.
     */
    val analyticsParams: Bundle by lazy {
        bundleOf("from" to intent.getStringExtra("from_key"))
    }
    lateinit var binding: ActivityComposeBinding
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    /**
     * Holds the job from the latest startEnhance; cancelEnhance cancels it after its database
     * work.
     */
    var enhanceJob: Job? = null
    var progressDialog: EnhanceProgressDialog? = null
    var enhanceListener: RetryDialog? = null
    var saveDialog: SaveDialog? = null
    var loadingDialog: EnhanceLoadingDialog? = null
    var noSavedDialog: ConfirmDialog? = null
    var pendingDialog: PendingDialog? = null
    /**
     * Read by back handling, cancelEnhance and startEnhance; while it is false, back asks for
     * confirmation and enhance is called with 1 instead of 0.
     */
    var isSaved = false
    /**
     * True from startEnhance until progressCallback receives a status.
     */
    var isEnhancing = false
    var interstitialAd: InterstitialAdController? = null
    val triggerType: String? by lazy {
        intent.getStringExtra("trigger_type_key")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose)
        // The view model keeps the path; a missing extra finishes the page before anything is
        // shown or logged.
        viewModel.imagePath = intent.getStringExtra("image_path_key")
        val imagePath = viewModel.imagePath
        if (imagePath == null) {
            finish()
            return
        }
        EventAgent.logEvent("enhance_page_show", analyticsParams)
        applySystemBarInsets(contentView = binding.composeView)
        binding.composeView.setContent {
            PhotoEnhanceScreen(this@PhotoEnhanceActivity)
        }
        lifecycleScope.launch {
            startEnhance(imagePath)
        }

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isSaved) {
                    finish()
                } else {
                    showNoSavedDialog(this@PhotoEnhanceActivity)
                }
            }
        })
    }

    /**
     * Installed as the notifier callback by startEnhance; whatever status arrives, SUCCESS or
     * FAILED, it only clears isEnhancing.
     */
    val progressCallback: (EnhanceStatus) -> Unit = {
        isEnhancing = false
    }

    override fun onPageHide() {
        super.onPageHide()
        AppLog.d { "onPageHide" }
        EventAgent.logEvent("enhance_page_hide", analyticsParams)
        // Clearing the callback means a status that arrives after the page is hidden no longer
        // reaches this activity.
        PhotoEnhancer.notifier.callback = null
        progressDialog?.dismissDialog()
        saveDialog?.dismissDialog()
        loadingDialog?.dismissSafely()
        noSavedDialog?.safeDismiss()
        pendingDialog?.dismissDialog()
        interstitialAd?.let {
            it.isLoading = false
            it.isShowing = false
        }
    }

    fun cancelEnhance() {
        AppLog.d { "cancelEnhance" }
        // The work runs on AppScope so the database cleanup still runs after finish() below, which
        // is called at once without waiting for it.
        AppScope.launch {
            val imagePath = viewModel.imagePath?.takeIf { it.isNotEmpty() }
            if (imagePath != null) {
                // Drop the pending task and its unfinished record for this image
                val pendingTasks = PhotoEnhancer.taskManager().pendingTasks
                // The task id is read before the entry is removed, since it is needed to find the
                // record.
                val taskId = pendingTasks[imagePath]
                pendingTasks.remove(imagePath)
                var record: EnhanceRecord? = null
                if (!taskId.isNullOrEmpty()) {
                    record = PhotoEnhanceDb.dao().findByTaskId(taskId)
                    if (record != null) {
                        // Only a record without a result path is deleted; a finished one is kept,
                        // and nulling the local stops the counter from changing.
                        if (record.resultPath.isNullOrEmpty()) {
                            PhotoEnhanceDb.dao().deleteByTaskId(taskId)
                        } else {
                            record = null
                        }
                    }
                }
                // Example: a pending task whose record has no result, on a page not yet saved, has
                // its record deleted and adds 1 to usageCounter.
                if (record != null && !isSaved) {
                    PhotoEnhancer.usageCounter.add(1)
                }
            }
            enhanceJob?.cancel(null)
        }
        finish()
    }

    fun startEnhance(imagePath: String) {
        AppLog.d { "startEnhance: $imagePath" }
        isEnhancing = true
        EventAgent.logEvent("enhancing_dialog_show", analyticsParams)
        PhotoEnhancer.notifier.callback = progressCallback
        // Written by the enhance job and read by onLoadingFinish, so the retry dialog opens
        // whenever the loading dialog finishes while no record has arrived yet.
        var enhanceRecord: EnhanceRecord? = null
        val onLoadingFinish: () -> Unit = {
            if (enhanceRecord == null) {
                showRetryDialog(imagePath)
            }
        }
        AppLog.d { "show loading dialog" }

        // Closes a loading dialog that is still showing, so that a retry does not stack a second
        // one over it.
        loadingDialog?.takeIf { it.isAdded && it.dialog?.isShowing == true && it.dismissed.not() }
            ?.apply {
                loadingDialog?.dismissSafely()
                loadingDialog = null
            }
        DialogHelper.show(
            EnhanceLoadingDialog(this, onLoadingFinish) {
                // The dialog's cancel action abandons the enhance and closes the page.
                cancelEnhance()
            }.also { loadingDialog = it },
            this
        )
        enhanceJob = AppScope.launch {
            // Passes 1 while the page is unsaved and 0 after saving; a null record means the
            // enhance failed.
            enhanceRecord = PhotoEnhancer.enhance(imagePath, if (!isSaved) 1 else 0, true)
            // Invokes whatever callback is set at that moment, so no status is delivered after
            // onPageHide has cleared it.
            PhotoEnhancer.notifier.callback?.invoke(
                if (enhanceRecord != null) {
                    EnhanceStatus.SUCCESS
                } else {
                    EnhanceStatus.FAILED
                }
            )
        }
    }

    /**
     * Retry runs startEnhance again on the same path, and the other choice finishes the page.
     */
    fun showRetryDialog(imagePath: String) {
        DialogHelper.show(
            RetryDialog(
                viewModel,
                {
                    startEnhance(imagePath)
                },
                {
                    finish()
                }
            ).also { enhanceListener = it },
            this
        )
    }
}
