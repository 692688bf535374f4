/*
 * Runs as a foreground lifecycle service that keeps its own saved-state registry and ViewModel
 * store, so floating overlay views can be hosted outside any activity. onCreate posts the
 * notification and attaches and restores saved state. The first onStartCommand builds one
 * FloatingViewManager, starts collecting its view model's state and registers a wrapper for each
 * item type. Every start then shows the view type named in the intent. The service also routes
 * taps into the app, either by opening MainActivity with a page action or by starting the purchase
 * activity, and onDestroy resets the shown items to empty and clears the ViewModel store.
 */
package selnevia.instagram.video.downloader.photo.floating

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import app.floating.FloatingDragHandler as ButtonDragController
import app.floating.StatusUpdater1 as ButtonEventHandler
import app.floating.StatusUpdater2 as DeleteButtonEventHandler
import app.floating.StatusUpdater9 as DragEventHandler
import app.floating.FloatingViewController as FloatingViewManager
import app.floating.StatusUpdater3 as HistoryEventHandler
import app.floating.StatusUpdater5 as HowToUseEventHandler
import app.floating.StatusUpdater7 as LongPressEventHandler
import app.floating.StatusUpdater8 as MultiSelectEventHandler
import app.floating.StatusUpdater6 as MultiSkuEventHandler
import app.floating.StatusUpdater4 as TryVipEventHandler
import app.floating.ViewStateCollector
import app.network.ConstantLambda
import app.compose.DeviceInfoLoader
import app.floating.model.ItemType
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import app.ui2.DeferredAction
import app.ui2.DeferredProvider as FloatingViewModelSupplier
import floating.wrapper.ButtonWrapper
import floating.wrapper.DeleteButtonWrapper
import floating.wrapper.HistoryWrapper
import floating.wrapper.HowToUseWrapper
import floating.wrapper.LongPressWrapper
import floating.wrapper.MultiSelectWrapper
import floating.wrapper.MultiSkuWrapper
import floating.wrapper.TryVipWrapper
import app.download.EventAgent
import app.callbacks2.ErrorLogSupplier
import app.callbacks2.FloatingStateSupplier
import app.callbacks2.ForegroundCheckSupplier
import app.enhance.LazyLogSupplier
import app.enhance.OpenAppLog
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.main.MainActivity
import app.language.LanguageOptions
import kotlinx.coroutines.launch
import app.skin.ThemeManager
import android.view.ContextThemeWrapper as ThemedContext
import app.splash.AppLaunchAction
import purchase.isVip
import app.billing.PurchaseAction
import logging.AppLogger as DebugLog
import app.ads4.ActivityTracker
import app.floating2.FloatingDownloadManager
import app.floating2.FloatingWindowViewModel
import app.floating2.OpenAppJumpMessage

class FloatingWindowService : LifecycleService(), SavedStateRegistryOwner, ViewModelStoreOwner {
    /**
     * The lazy value is cast to SavedStateRegistryController in onCreate, where performAttach has
     * to run before performRestore; until both have run, the registry is not ready for use.
     */
    val savedStateController = lazy { SavedStateRegistryController.create(this) }
    /**
     * Built lazily from FloatingStateSupplier and cast to SavedStateRegistry only when
     * savedStateRegistry is read.
     */
    private val savedStateRegistryHolder = lazy(FloatingStateSupplier(this, 2))
    /**
     * Cast to ViewModelStore by the viewModelStore getter; onDestroy clears whatever store this
     * yields.
     */
    private val viewModelStoreHolder = lazy(DeviceInfoLoader(4))

    /**
     * The theme style is read once, when the service object is constructed, so a later theme
     * change does not reach this wrapper.
     */
    val overlayView: ThemedContext = ThemedContext(this, ThemeManager.currentThemeStyle())
    /**
     * onStartCommand runs on every startService call, and this flag keeps wrapper registration to
     * the first of them.
     */
    private var initialized = false
    /**
     * Stays null until the first onStartCommand, so an onDestroy before any start skips its status
     * reset.
     */
    private var windowController: FloatingViewManager? = null
    private val windowManagerHolder = lazy(DeferredAction(this, 3))
    private val clipboardMonitor = lazy(FloatingViewModelSupplier(this, 4))
    /**
     * The extras keys must match what PurchaseTransparentActivity reads. FLAG_ACTIVITY_NEW_TASK is
     * required because a service is not an activity context.
     */
    fun startPurchaseActivity(productId: String, from: String?) {
        val intent = Intent(this, PurchaseTransparentActivity::class.java)
        intent.putExtra("product_id", productId)
        intent.putExtra("from", from)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
    /**
     * Non-VIP users need a tracked top activity; without one, the call falls back to openMainApp,
     * and action, data and position are dropped. VIP users skip that check. Otherwise data and
     * position go into MainActivity's static fields, and the action goes into the
     * "key_main_action" extra, sent either straight to a running MainActivity or through the
     * package's launch intent. Any exception is recorded through EventAgent instead of being
     * thrown.
     */
    fun openAppWithAction(action: Int, data: Any?, posInSearch: Int?) {
        FloatingDownloadManager.getInstance().log(OpenAppJumpMessage(action, data, posInSearch))
        var activity: Activity? = null
        if (!isVip()) {
            activity = ActivityTracker.getTopActivity()
            FloatingDownloadManager.getInstance().log(LazyLogSupplier(activity, 3))
            if (activity == null) {
                openMainApp()
                return
            }
        }
        // These fields are set before the start attempt, so they stay set even if starting the
        // activity fails below.
        MainActivity.jumpData = data
        MainActivity.jumpPosition = posInSearch
        kotlin.runCatching {
            if (MainActivity.isRunning && AppContextHolder.getContext() != null){
                FloatingDownloadManager.getInstance().log { "Service openAppJump: main is exist..." }
                AppContextHolder.getContext()?.let {
                    val intent = Intent(it, MainActivity::class.java).apply {
                        putExtra("key_main_action", action)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    it.startActivity(intent)
                }
            } else {
                FloatingDownloadManager.getInstance().log(ConstantLambda(2))
                // When MainActivity is not running or no context is held, the app is started
                // through its own package's launch intent, which still carries the action extra.
                val intent = IntentUtils.getLaunchAppIntent(packageName)
                intent.putExtra("key_main_action", action)
                startActivity(intent)
            }
        }.onFailure {
            EventAgent.recordError(Exception("FloatWindowError openAppJump: " + it.message))
        }
    }
    /**
     * Does nothing while the app is already in the foreground. The two branches launch the package
     * the same way and differ only in what they log.
     */
    fun openMainApp() {
        kotlin.runCatching {
            if (AppUtils.isAppForeground()) {
                FloatingDownloadManager.getInstance().log(ForegroundCheckSupplier(1))
                return@runCatching
            }
            if (MainActivity.isRunning && AppContextHolder.getContext() != null){
                FloatingDownloadManager.getInstance().log { "Service openApp: main is exist..." }
                AppUtils.launchApp(packageName)
            } else {
                FloatingDownloadManager.getInstance().log(OpenAppLog(1))
                AppUtils.launchApp(packageName)
            }
        }.onFailure {
            EventAgent.recordError(Exception("FloatWindowError openApp: " + it.message))
        }
    }
    /**
     * Called from both onCreate and onStartCommand. Each call re-posts notification id 1 on the
     * same channel id, so repeated starts update one notification instead of adding more.
     */
    fun startForegroundNotification() {
        val channelId = "FloatingWindowServiceChannel"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NotificationManager::class.java)
            val channel = NotificationChannel(channelId, "Clipboard Monitor Channel", NotificationManager.IMPORTANCE_DEFAULT)
            manager?.createNotificationChannel(channel)
        }
        val intent = Intent(this, MainActivity::class.java)
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle("Clipboard Monitor Service")
            .setContentText("Monitoring clipboard changes")
            .setSmallIcon(R.mipmap.ic_launcher_compose)
            .setContentIntent(pendingIntent)
            .build()
        // From Android 14, startForeground throws when the requested type is not allowed for the
        // service. The chain therefore tries special use first, then data sync, then no type at
        // all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            try {
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            } catch (e: Exception) {
                try {
                    startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                } catch (e: Exception) {
                    startForeground(1, notification)
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } catch (e: Exception) {
                startForeground(1, notification)
            }
        } else {
            // Below Android Q, the overload that takes a service type does not exist.
            startForeground(1, notification)
        }
    }
    /**
     * The base context is passed through LanguageOptions.wrapContext before it is attached, so the
     * service's resources come from the returned context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageOptions.wrapContext(newBase))
    }
    override fun onCreate() {
        super.onCreate()
        DebugLog.log(AppLaunchAction(1))
        // A failure is logged instead of thrown, so saved-state attach and restore still run.
        kotlin.runCatching {
            startForegroundNotification()
        }.onFailure {
            it.printStackTrace()
            FloatingDownloadManager.getInstance().log(ErrorLogSupplier(it, 6))
        }
        (savedStateController.value as SavedStateRegistryController).performAttach()
        (savedStateController.value as SavedStateRegistryController).performRestore(null)
    }
    /**
     * The foreground notification is re-posted on every start, and a failure here is ignored
     * without logging. The controller is built once and the wrappers are registered once, and only
     * then is the requested view shown.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        DebugLog.log(PurchaseAction(1))
        kotlin.runCatching {
            startForegroundNotification()
        }
        if (windowController == null){
            windowController = FloatingViewManager(
                windowManagerHolder.value as WindowManager,
                clipboardMonitor.value as FloatingWindowViewModel
            )
        }
        if (!initialized) {
            windowController?.let { manager ->
                val viewModel = manager.viewModel
                // The collector runs in the view model's scope, so it lives only as long as that
                // scope does.
                viewModel.viewModelScope.launch(block = ViewStateCollector(manager, null))
                // Wrappers are keyed by ItemType.value, and the status updates later look them up
                // by that key.
                val wrappers = manager.viewsByType
                val buttonType = ItemType.TYPE_BUTTON
                val windowManager = manager.windowManager
                wrappers[buttonType.value] = ButtonWrapper(this, windowManager, viewModel, ButtonEventHandler(manager))
                val deleteType = ItemType.TYPE_BUTTON_DELETE
                wrappers[deleteType.value] = DeleteButtonWrapper(this, DeleteButtonEventHandler(manager))
                wrappers[ItemType.TYPE_HISTORY.value] = HistoryWrapper(this, viewModel, HistoryEventHandler(manager))
                wrappers[ItemType.TYPE_TRY_VIP.value] = TryVipWrapper(this, viewModel, TryVipEventHandler(manager))
                wrappers[ItemType.TYPE_HOW_TO_USE.value] = HowToUseWrapper(this, HowToUseEventHandler(manager))
                wrappers[ItemType.TYPE_MULTI_SKU.value] = MultiSkuWrapper(this, viewModel, MultiSkuEventHandler(manager))
                wrappers[ItemType.TYPE_LONG_PRESS.value] = LongPressWrapper(viewModel, this, windowManager, LongPressEventHandler(manager))
                wrappers[ItemType.TYPE_MULTI_SELECT.value] = MultiSelectWrapper(this, MultiSelectEventHandler(manager))
                // The drag controller links the floating button with the delete button, and it is
                // created only when both are in the map.
                val button = wrappers[buttonType.value]
                val deleteButton = wrappers[deleteType.value]
                if (button != null && deleteButton != null) {
                    ButtonDragController(button, deleteButton, manager.windowManager, this, manager.viewModel, DragEventHandler(manager))
                }
            }
            initialized = true
        }
        // A missing intent or missing extra falls back to TYPE_BUTTON. A value that matches no
        // ItemType entry also resolves to TYPE_BUTTON through the find fallback below.
        val viewType = intent?.getIntExtra("floating_view_type", ItemType.TYPE_BUTTON.value) ?: ItemType.TYPE_BUTTON.value
        windowController?.let {
            val type = ItemType.entries.find { item -> item.value == viewType } ?: ItemType.TYPE_BUTTON
            it.updateStatus(type, ItemType.TYPE_EMPTY, true)
        }
        // With START_STICKY the system may recreate the service with a null intent, which then
        // shows TYPE_BUTTON.
        return START_STICKY
    }
    /**
     * stopForeground(true) also removes the notification. Both slots are then set to TYPE_EMPTY
     * before the store is cleared.
     */
    override fun onDestroy() {
        stopForeground(true)
        super.onDestroy()
        windowController?.updateStatus(ItemType.TYPE_EMPTY, ItemType.TYPE_EMPTY, true)
        viewModelStore.clear()
    }
    /**
     * The system calls this when the time limit for a foreground service type runs out; stopping
     * foreground and then the service for that startId ends the service for that start.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        stopForeground(true)
        stopSelf(startId)
    }
    /** The service as a context, for the code that reads it as `service.context`. */
    val context: Context get() = this

    /** Opens page [page] of the app, with [data] and [position] for it; see [openAppWithAction]. */
    fun launchPage(page: Int, data: Any?, position: Int?) {
        openAppWithAction(page, data, position)
    }

    /**
     * The SavedStateRegistryController must have run performAttach and performRestore in onCreate
     * before this registry is used.
     */
    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryHolder.value as SavedStateRegistry

    override val viewModelStore: ViewModelStore
        get() = viewModelStoreHolder.value as ViewModelStore
}
