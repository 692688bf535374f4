/*
 * Runs the photo enhance screen. onCreate stores the image path extra in the view model and starts
 * its init job. With a path it sets the Compose screen and starts the UI, events and credits
 * collectors; without one it finishes at once. startEnhance records the running task (flag, start
 * time, credits id), shows the enhancing dialog and runs ImageEnhancer on an app-wide scope, then
 * reports SUCCESS or FAILED through enhanceStateCallback while the result handler reads the output
 * through a shared Ref. cancelAndExit cancels that job, gives back credits and a free use, and
 * finishes; dialogs sit in fields so they can be replaced or dismissed when the page hides.
 */
package selnevia.instagram.video.downloader.photo.enhance.enhance.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import callbacks.EnhanceStateCallback
import app.init2.AppScopeHolder
import app.ui.binding.ComposeBaseBinding
import app.dialog.CommonTipsDialog
import app.dialog.ConfirmDialog
import enhance.dialog.EnhanceInterceptDialog
import enhance.dialog.EnhancingDialog
import app.enhance.EnhanceProgress
import app.enhance.ImageEnhancer
import enhanceui.ActivityResultHandler
import app.enhance2.AigcCreditsViewModel
import enhanceui.EnhanceLogHolder
import app.enhance2.EnhanceFailedHandler as EnhanceResultHandler
import app.enhance2.PhotoExitBackCallback
import app.enhance2.GiveUpDialogAction
import app.enhance2.NoSavedDialogCancelListener
import app.enhance2.NoSavedDialogExitListener
import app.enhance2.EnhanceScreen
import app.enhance2.PhotoEnhanceCreditsCollector
import app.enhance2.PhotoEnhanceEventsCollector
import enhanceui.PhotoEnhanceInitJob
import enhanceui.PhotoEnhanceUiCollector
import ext.DialogExt
import helpers.EnhancingDialogLogMessage
import helpers.PhotoPageBundleProvider
import initializers.PageExtraInitializer
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLogger
import logmessages.ExitLogMessage
import messages.NoSavedDialogLogMessage
import util.DialogUtil
import app.download.EventAgent
import androidx.lifecycle.ViewModelProvider
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity
import app.enhance2.PhotoEnhanceViewModel
import app.download.AppUtil
import app.toast.ToastHelper
import android.content.res.Configuration
import app.core.DownloadWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class PhotoEnhanceActivity : BaseCompatActivity() {

    lateinit var binding: ComposeBaseBinding

    companion object {
        const val DEFAULT_STATE: Int = 0

        /**
         * 启动增强页面
         */
        fun start(context: Context?, filePath: String?, from: String) {
            // A null context or a null or empty path starts nothing. The trigger type here is
            // fixed to "system", while launch passes the caller's value.
            if (context != null && filePath != null && filePath.isNotEmpty()) {
                val intent = Intent(context, PhotoEnhanceActivity::class.java)
                intent.putExtra("image_path_key", filePath)
                intent.putExtra("from_key", from)
                intent.putExtra("trigger_type_key", "system")
                context.startActivity(intent)
            }
        }

        /** Opens the page on [path], telling it what opened it ([triggerType]); nothing without a path. */
        fun launch(context: Context?, path: String?, from: String, triggerType: String?) {
            if (context == null || path.isNullOrEmpty()) return
            val intent = Intent(context, PhotoEnhanceActivity::class.java)
            intent.putExtra("image_path_key", path)
            intent.putExtra("from_key", from)
            // triggerType may be null, in which case the extra is stored as null.
            intent.putExtra("trigger_type_key", triggerType)
            context.startActivity(intent)
        }
    }
    /**
     * Created on the first getViewModel call through ViewModelProvider, so the same instance lives
     * on across configuration changes of this activity.
     */
    val viewModelLazy = lazy { ViewModelProvider(this)[PhotoEnhanceViewModel::class.java] }
    /**
     * Registered as a field initializer, before the activity starts, which
     * registerForActivityResult requires; results go to ActivityResultHandler.
     */
    val processResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))
    /**
     * getAnalyticsBundle casts this value to Bundle, and each event logged in this class reuses
     * that one instance.
     */
    val analyticsBundleLazy = lazy(PhotoPageBundleProvider(this, 3))
    val extraLazy = lazy(PageExtraInitializer(this, 3))
    val enhanceStateCallback = EnhanceStateCallback(this, 2)

    override fun onPageHide() {
        super.onPageHide()
        AppLogger.log { "PhotoEnhanceTT:: onDataDestroy" }
        EventAgent.logEvent("enhance_page_hide", getAnalyticsBundle())
        // Each dialog field may be null, so every dismissal is a safe call; this way no dialog
        // stays up after the page is hidden.
        enhanceInterceptDialog?.dismissSafely()
        enhancingDialog?.dismissSafely()
        noSavedToEnhancedDialog?.dismiss()
        progressDialog?.dismissSafely()
    }

    /**
     * Launched by startEnhance on AppScopeHolder.appScope rather than lifecycleScope, so it keeps
     * running after the activity goes away unless cancelAndExit cancels it.
     */
    var processingJob: Job? = null
    var enhanceInterceptDialog: EnhanceInterceptDialog? = null
    var enhancingDialog: EnhancingDialog? = null
    var noSavedToEnhancedDialog: ConfirmDialog? = null
    var progressDialog: CommonTipsDialog? = null
    var isInProgress = false
    var startTime: Long = 0L
    /**
     * Set from startEnhance's imageId. cancelAndExit refunds it only when it is above 0, so the
     * initial 0 refunds nothing.
     */
    var creditsId = 0

    /**
     * The page's confirm dialog on screen (leave without saving, give up the enhance): the same
     * slot as noSavedToEnhancedDialog, so only one is ever shown.
     */
    var exitDialog: ConfirmDialog?
        get() = noSavedToEnhancedDialog
        set(value) {
            noSavedToEnhancedDialog = value
        }

    /** True while an enhance runs. */
    var isEnhancing by this::isInProgress

    /** When the running enhance started (ms), 0 before any. */
    var enhanceStartTime by this::startTime

    /** The credits the enhance in progress spends; a retry spends them again. */
    @get:JvmName("enhanceTaskId")
    val taskId: Int
        get() = creditsId

    /** True while the screen is in portrait; the enhancing dialog follows it. */
    val enhanceState = MutableStateFlow(true)

    /** Set once the enhanced photo is saved; leaving then needs no confirmation. */
    var isSaved = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than landscape, including undefined, yields true.
        enhanceState.value = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Offers the ways to start the enhance: watching an ad for a free one, spending credits, or
     * subscribing. Closing the offer leaves the page.
     */
    fun checkStart() {
        AppLogger.log { "PhotoEnhanceTT:: checkStart: enhanceCost=${PhotoEnhanceViewModel.getEnhanceCost()}" }
        // The lambda passed here finishes the activity.
        val dialog = EnhanceInterceptDialog(getViewModel()) { finish() }
        enhanceInterceptDialog = dialog
        AppUtil.showDialogFragment(dialog, this)
    }

    /** The close icon of the toolbar: the same as back. */
    fun onClickClose() {
        onBackPressedDispatcher.onBackPressed()
    }

    /** The credits counter of the toolbar: opens the credits shop. */
    fun onClickAiCount(count: Int) {
        CreditsPurchaseActivity.start(this, "ai_enhance")
    }

    /**
     * Copies the enhanced photo where downloads go, then shows the enhanced file on the save page,
     * which replaces this one (as the video export does).
     */
    fun onClickSave(resultPath: String) {
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed. The copy runs
        // on IO, and the code resumes on the main thread for the toast and navigation.
        lifecycleScope.launch {
            val savedPath = withContext(Dispatchers.IO) {
                // Each save gets a new name from the current millisecond clock, in the form
                // enhance_<millis>.jpg.
                val writer = DownloadWriter(
                    this@PhotoEnhanceActivity,
                    resultPath,
                    "enhance_${System.currentTimeMillis()}.jpg",
                    null,
                    "image"
                )
                // A failed prepareOutput yields null, which shows the save_failed toast and leaves
                // isSaved false.
                if (writer.prepareOutput()) writer.savedPath else null
            }
            if (savedPath == null) {
                ToastHelper.showResText(R.string.save_failed)
                return@launch
            }
            isSaved = true
            val intent = Intent(this@PhotoEnhanceActivity, EnhanceSaveActivity::class.java)
            // The save page receives resultPath, the enhanced file, not the copied savedPath.
            intent.putExtra(EnhanceSaveActivity.MEDIA_FILE_URI_KEY, resultPath)
            intent.putExtra("from_key", this@PhotoEnhanceActivity.intent.getStringExtra("from_key"))
            intent.putExtra("trigger_type_key", "photo_enhance")
            intent.putExtra("source_name", "photo")
            startActivity(intent)
            // Finishing here means that going back from the save page does not return to this
            // page.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose)
        val vm = getViewModel()
        // The path goes into currentServiceId before the init job starts. It is read back right
        // away to decide whether the page can be shown.
        vm.currentServiceId = intent.getStringExtra("image_path_key")
        // Runs in viewModelScope, so the init job survives activity recreation.
        vm.viewModelScope.launch(block = PhotoEnhanceInitJob(vm, null))
        val path = getViewModel().currentServiceId
        
        if (path != null) {
            // 上报进入增强页面事件
            EventAgent.logEvent("enhance_page_show", getAnalyticsBundle())
            
            applySystemBarInsets(binding.composeView)
            
            // Compose内容
            binding.composeView.setContent { EnhanceScreen(getViewModel(), ::onClickClose, ::onClickAiCount, ::onClickSave) }
            
            // These collectors run in lifecycleScope and end when the activity is destroyed; the
            // events collector also gets the path.
            lifecycleScope.launch(block = PhotoEnhanceUiCollector(this, null))

            val onBackPressedCallback = PhotoExitBackCallback(this)
            // From here on, back presses, including the close icon through onClickClose, go to
            // PhotoExitBackCallback.
            onBackPressedDispatcher.addCallback(onBackPressedCallback)

            lifecycleScope.launch(block = PhotoEnhanceEventsCollector(this, path))
            
            lifecycleScope.launch(block = PhotoEnhanceCreditsCollector(this))

        } else {
            // Without a path the page finishes without logging or any UI.
            finish()
        }
    }

    fun getViewModel(): PhotoEnhanceViewModel {
        return viewModelLazy.value
    }

    fun getAnalyticsBundle(): Bundle {
        return analyticsBundleLazy.value as Bundle
    }

    fun startEnhance(imageId: Int, imagePath: String) {
        AppLogger.log(EnhanceLogHolder(imagePath, imageId, this))
        // The task state is recorded before the dialog appears, so a give-up from the dialog can
        // already refund creditsId.
        isInProgress = true
        startTime = System.currentTimeMillis()
        creditsId = imageId
        // 埋点记录：开始增强
        EventAgent.logEvent("enhancing_dialog_show", getAnalyticsBundle())
        // syncDone is captured once at the start and passed to the enhancer; cancelAndExit also
        // reads it to decide whether to return a free use.
        val isCreditsExist = getViewModel().syncDone
        // The Ref is shared between the coroutine, which writes it only after enhance returns, and
        // EnhanceResultHandler, which reads it.
        val resultRef = Ref.ObjectRef<String?>()
        val resultHandler = EnhanceResultHandler(this, resultRef, imagePath)
        AppLogger.log(EnhancingDialogLogMessage(2))
        // An old dialog is dismissed only when it is added, showing and not already dismissing. In
        // every case the field is then replaced by a new dialog.
        if (enhancingDialog?.isAdded == true) {
            val dialog = enhancingDialog?.dialog
            if (dialog?.isShowing == true && enhancingDialog?.isDismissing == false) {
                enhancingDialog?.dismissSafely()
                enhancingDialog = null
            }
        }
        enhancingDialog = EnhancingDialog(this, resultHandler, GiveUpDialogAction(this, 0))
        DialogUtil.showDialog(enhancingDialog!!, this)
        processingJob = AppScopeHolder.appScope.launch {
            resultRef.element = ImageEnhancer.enhance(imagePath, imageId, isCreditsExist, enhanceStateCallback)
            // A non-null result counts as SUCCESS and null as FAILED. This final state comes after
            // any progress the enhancer itself reports through the callback.
            enhanceStateCallback.invoke(if (resultRef.element != null) EnhanceProgress.SUCCESS else EnhanceProgress.FAILED)
        }
    }

    fun cancelAndExit() {
        AppLogger.log(ExitLogMessage(3))
        processingJob?.cancel(null)
        val credits = creditsId
        // For example, creditsId 5 adds 5 credits back, while 0 adds nothing.
        if (credits > 0) { AigcUserAssetsSync.addCredits(credits) }
        val vm = getViewModel()
        // A true syncDone returns one "aiGeneral" free use. Clearing the flag keeps a second call
        // from returning it again.
        if (vm.syncDone) {
            AigcUserAssetsSync.addFreeTimes("aiGeneral")
            vm.syncDone = false
        }
        finish()
    }

    fun showNotSavedDialog() {
        AppLogger.log(NoSavedDialogLogMessage(1))
        // 埋点记录：展示未保存弹窗
        EventAgent.logEvent("enhance_no_saved_dialog_show", getAnalyticsBundle())
        // Only a dialog still showing is dismissed. The field is overwritten by the new dialog
        // either way.
        val isShow = noSavedToEnhancedDialog?.isShowing == true
        if (isShow) {
            noSavedToEnhancedDialog?.dismiss()
            noSavedToEnhancedDialog = null
        }
        val context = this
        val cancel = getString(R.string.cancel)
        val confirm = getString(R.string.confirm)
        val title = getString(R.string.not_saved_yet)
        val desc = getString(R.string.not_saved_desc)
        val onConfirm = NoSavedDialogCancelListener(this)
        val cancelString = getText(R.string.cancel)
        val onCancel = NoSavedDialogExitListener(this)
        val confirmString = getText(R.string.exit)
        // The buttons show Cancel and Exit. Cancel runs NoSavedDialogCancelListener (the page
        // stays) and Exit runs NoSavedDialogExitListener.
        noSavedToEnhancedDialog = ConfirmDialog(context, title, desc, cancelString, confirmString, true).apply {
            setCancelable(true) // 设置可取消
            setCanceledOnTouchOutside(true) // 设置点击外部可取消
            this.onCancelClick = onConfirm
            this.onOkClick = onCancel
        }
        DialogExt.safeShow(noSavedToEnhancedDialog!!)
    }
}
