/*
 * Hosts the Compose purchase screen and decides where the user lands when it closes. onCreate
 * builds a VipViewModel from the page-from extra, updates entry counters when a splash listener is
 * registered, sets the content with restore and purchase handlers, and starts the lifecycle and
 * purchase collectors. handleExitRequest either raises a retention dialog through
 * viewModel.showingDialog or calls finish. finish routes to MainActivity or MemberCenterActivity
 * and records path nodes. PurchaseLauncher opens the screen, and a splash ad listener covers the
 * window while an app-open ad is shown.
 */
package selnevia.instagram.video.downloader.photo.purchase.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core.CountryHelper
import app.core.PrefsHelper
import app.core.PrefsHelper2
import app.core.RegionPolicy
import com.android.now.appcontext.AppContextHolder
import com.android.now.windowcontrol.model.WindowShowKey
import app.download.AppUtil
import universal.DateUtil
import app.download.LaunchScene
import app.download.UserPathTracker
import app.unique.UniqueIdHelper
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import purchase.VipManager
import app.billing.ConnectionState2 as ConnectionState
import app.advert.AdvertHelper
import app.purchase.screens.PurchaseBackCallback
import app.purchase.screens.RestoreResultHandler
import app.purchase.screens.VipLifecycleCollector
import app.purchase.screens.VipPurchaseCollector
import app.purchase.screens.VipViewModel
import app.purchase.screens.VipViewModelFactory
import app.purchase.screens.VipShowLogger
import app.purchase.screens.PurchaseSuccessHandler
import app.purchase.screens.PurchaseOrderHandler
import app.purchase.ui.PurchaseContent
import app.download.EventAgent
import enhance.dialog.DualActionLambda
import app.task.PerformanceTier
import ads.settings.AdConfigs
import app.ads.events.AdEventListener
import app.ads.events.AdEventReporter
import app.windowcontrol.WindowControlManager
import ad.core.AdType

class PurchaseActivity : BaseCompatActivity() {

    /**
     * Read lazily from the launch intent and empty when the extra is absent; the methods below
     * read viewModel.pageFrom instead.
     */
    val pageFrom by lazy {
        intent?.getStringExtra(KEY_PAGE_FROM) ?: ""
    }

    /**
     * Assigned in onCreate before anything else reads it, so calling handleExitRequest or finish
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VipViewModel

    override fun getThemeResId(): Int {
        return R.style.AppThemeTransparent
    }

    /**
     * A source passed in overrides viewModel.pageFrom, but only for the close event; the routing
     * below always uses the view model's value.
     */
    fun handleExitRequest(sourceScene: String? = null) {
        // 统一关闭事件追踪
        PurchaseManager.getSplashListener()?.let {
            val source = sourceScene ?: viewModel.pageFrom
            val bundle = Bundle().apply {
                putString(
                    "from",
                    source
                )
            }
            // For example, a source of "splash_cold" adds has_products="true" when PurchaseManager
            // holds any product.
            if (source.startsWith("splash")) {
                bundle.putString(
                    "has_products",
                    (!PurchaseManager.getProducts().isEmpty()).toString()
                )
            }
            EventAgent.logEvent("vip_close", bundle)
        }
        // Pages that are neither splash nor download_ad show the retention dialog only when the
        // selected product has a discount and the window controller allows subscriptionLaunch. If
        // no dialog is showing yet, a first exit on a discounted product with canShow true only
        // raises the dialog; a second exit then finishes.
        if (!viewModel.isFromSplash() && viewModel.pageFrom != "download_ad") {
            if (!viewModel.showingDialog.value) {
                val curProd = viewModel.selectedItemFlow.value
                if (curProd?.hasDiscount() == true) {
                    if (WindowControlManager.canShow(WindowShowKey.subscriptionLaunch)
                    ) {
                        WindowControlManager.onShow(WindowShowKey.subscriptionLaunch)
                        viewModel.showingDialog.value = true
                        return
                    }
                    // The refused dialog is marked as blocked before finishing, so the window
                    // controller learns of the block.
                    WindowControlManager.onBlock(WindowShowKey.subscriptionLaunch)  // 添加阻止标记
                    finish()
                    return
                }
            }
            finish()
            return
        }
        // Only splash and download_ad pages get here; their retention dialog depends on the
        // retainEnable flag of the matching product config.
        val retainEnable = if (viewModel.isFromSplash()) {
            ProductConfig.getSplashConfig().retainEnable == true
        } else {
            ProductConfig.getNormalConfig().retainEnable == true
        }
        // Once the dialog is showing, the next exit request falls through to finish.
        if (retainEnable && !viewModel.showingDialog.value) {
            val curProd = viewModel.selectedItemFlow.value
            if (curProd?.hasDiscount() == true) {
                viewModel.showingDialog.value = true
                return
            }
        }
        finish()
    }

    /**
     * Only the first matching branch runs. A splash entry always continues to MainActivity.
     * Otherwise a premium user opens the member center, except when the page is
     * background_auto_download.
     */
    override fun finish() {
        when {
            viewModel.isFromSplash() -> {
                val navigationIntent = Intent(this, MainActivity::class.java).apply {
                    // Forwards the incoming extras, including KEY_PAGE_FROM, and the data Uri to
                    // the main screen.
                    intent?.extras?.let { putExtras(it) }
                    intent?.data?.let { setData(it) }
                }
                startActivity(navigationIntent)
                AdvertHelper.preloadAdsAsync()
            }

            VipManager.isPremiumUser() && viewModel.pageFrom != "background_auto_download" -> {
                // 订阅用户处理
                EventAgent.logEvent("member_center_show", null)
                startActivity(Intent(this, MemberCenterActivity::class.java))
            }
        }

        if (viewModel.pageFrom.startsWith("splash")) {
            UserPathTracker.recordNode(LaunchScene.VipSplash)
        }

        if (viewModel.pageFrom.startsWith("download_ad")) {
            UserPathTracker.reportNeedPending = false
            UserPathTracker.recordNode(LaunchScene.VipNormal)
            UserPathTracker.recordDownloadPath()
        }

        // The cold start ad for home_icon is requested only after this activity has begun
        // finishing.
        super.finish()
        if (viewModel.pageFrom == "home_icon") {
            AdvertHelper.showColdStartAd(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val from by lazy {
            intent?.getStringExtra(KEY_PAGE_FROM) ?: ""
        }
        // The factory receives the page-from string, so the view model is keyed to how the screen
        // was opened.
        viewModel = ViewModelProvider(this, VipViewModelFactory(from))[VipViewModel::class.java]

        // The result callback is empty; only the ready notification matters here.
        PurchaseManager.getSplashListener()?.onSplashReady(viewModel.pageFrom) { success ->
        }

        // All entry counters below update only while a splash listener is registered.
        PurchaseManager.getSplashListener()?.let {
            // 用户活跃天数
            val totalDays = AppUtil.getUserProperties()["user_active_days"]
                ?.toInt() ?: -1
            // 进入总天数
            PrefsHelper2.putInt2(
                AppContextHolder.get(),
                totalDays,
                "enter_total_days"
            )
            // 进入总次数
            val totalEnterTimes: Int =
                PrefsHelper.getInt2("enter_total_times") + 1
            // The total entry count goes up by one on each creation that reaches this block.
            PrefsHelper2.putInt2(
                AppContextHolder.get(),
                totalEnterTimes,
                "enter_total_times"
            )

            //每日进入次数
            val entryTotal: Pair<String, Int> =
                PrefsHelper.getString("enter_daily_times")
                    .split("|")
                    .takeIf { it.size == 2 }
                    ?.let { it[0] to it[1].toInt() }
                    ?: DateUtil.getTodayDate() to 0
            // The daily count is stored as "date|count". A stored value for today, for example
            // "D|3", becomes "D|4". A value from another day becomes today's date with 1. A value
            // that does not split into two parts is treated as today with 0, so it is also written
            // back as today with 1.
            val todayDate = DateUtil.getTodayDate()
            if (entryTotal.first == todayDate) {
                val todayEnterTime = entryTotal.second + 1
                PrefsHelper.putString(
                    "enter_daily_times",
                    "${entryTotal.first}|$todayEnterTime"
                )
            } else {
                PrefsHelper.putString(
                    "enter_daily_times",
                    "${DateUtil.getTodayDate()}|${1}"
                )
            }
        }
        // If the content cannot be set, the error is recorded and the activity finishes before the
        // back callback, collectors or ad listener are registered.
        try {
            setContent {
                // Passes restorePurchases as the restore action. The success and order handlers
                // are built again on each invocation.
                PurchaseContent(viewModel, ::restorePurchases, VipShowLogger(), DualActionLambda(this), { PurchaseSuccessHandler(this).invoke(it) }, { PurchaseOrderHandler(this, lazy { from }).invoke(it) }, viewModel.isFromSplash())
            }
            WindowCompat.setDecorFitsSystemWindows(window, false)
        } catch (e: Exception) {
            EventAgent.recordError(e)
            finish()
            return
        }
        // Back presses are handled by this callback instead of the default finish.
        onBackPressedDispatcher.addCallback(
            PurchaseBackCallback(this)
        )
        // Both collectors run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            VipLifecycleCollector(this@PurchaseActivity).collect()
        }
        lifecycleScope.launch {
            VipPurchaseCollector(this@PurchaseActivity).collect(this)
        }

        // Only splash entries listen for ad events. The listener is removed after the first ad
        // close or in onDestroy.
        if (viewModel.isFromSplash()) {
            runCatching {
                AdEventReporter.listeners.add(splashAdListener)
            }
        }
        // Set here and reset to false in finish, after which the download path is recorded.
        if (from.startsWith("download_ad")) {
            UserPathTracker.reportNeedPending = true
        }
    }


    object PurchaseLauncher {
        /**
         * Returns the code of the first failing check, in this order, or 1 when all pass. For
         * example, a premium user on a degraded device gets -1, not -2.
         */
        fun resolveStatusCode(): Int {
            // 已是会员用户判断
            if (VipManager.isPremiumUser()) {
                return -1
            }
            //  性能状态判断
            if (PerformanceTier.isDegraded()) {
                return -2
            }

            // 广告窗口控制
            val canShow = runCatching {
                WindowControlManager.canShow(WindowShowKey.subscriptionAfterDownload)
            }.getOrDefault(false)
            // Any exception from the window controller counts as not allowed and yields -3.
            if (!canShow) {
                return -3
            }
            if (AdConfigs.isNonPaidRegion()) {
                return -4
            }
            // When the regional policy is enabled, a country missing from paidRegions yields -5.
            if (RegionPolicy.isEnabled() && !AdConfigs.paidRegions.value.contains(CountryHelper.getCountryCode())) {
                return -5
            }
            // 印度
            if (RegionPolicy.isEnabled() && CountryHelper.getCountryCode() == "IN") {
                // With the regional policy on, a country code of IN passes only once
                // UniqueIdHelper reports the delivery as known; otherwise the result is -6.
                if (!UniqueIdHelper.isDeliveryKnown()) return -6
            }
            return 1
        }

        /**
         * Does nothing for a null context or while PurchaseManager reports premium state. Any
         * failure while starting the activity is swallowed.
         */
        fun launch(ctx: Context?, from: String, extras: Bundle? = null, data: Uri? = null) {
            if (ctx == null || PurchaseManager.isPremiumState.value) return
            runCatching {
                val intent = Intent(ctx, PurchaseActivity::class.java).apply {
                    // A Bundle passed by the caller gets KEY_PAGE_FROM written into it in place.
                    putExtras((extras ?: Bundle()).apply { putString(KEY_PAGE_FROM, from) })
                    data?.let { setData(it) }
                }
                ctx.startActivity(intent)
            }
        }
    }

    companion object {
        const val KEY_PAGE_FROM = "key_page_from"

        /** Same as [PurchaseLauncher.launch]. */
        fun start(ctx: Context?, from: String, extras: Bundle?, data: Uri?) {
            PurchaseLauncher.launch(ctx, from, extras, data)
        }
    }

    /**
     * While an AdMob app-open ad on the OpenInterstitialAd placement is shown over a splash entry,
     * the window gets a solid light-gray foreground over the paywall. The ad's close removes that
     * foreground.
     */
    private val splashAdListener = object : AdEventListener() {
        override fun onAdImpression(adUnitId: String, placement: String, adSource: String, adType: AdType) {
            super.onAdImpression(adUnitId, placement, adSource, adType)
            if (adType == AdType.AppOpen && placement == "OpenInterstitialAd" && adSource == "Admob" && viewModel.isFromSplash()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    runCatching {
                        window?.decorView?.foreground = ColorDrawable(Color.parseColor("#F5F5F5"))
                    }
                }
            }
        }

        override fun onAdClosed(adType: AdType, adUnitId: String, placement: String) {
            super.onAdClosed(adType, adUnitId, placement)
            if (adType == AdType.AppOpen && placement == "OpenInterstitialAd" && viewModel.isFromSplash()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    runCatching {
                        window?.decorView?.foreground = null
                    }
                }
            }
            // This notification fires for any ad type on that placement, not only app-open ads.
            if (placement == "OpenInterstitialAd" && viewModel.isFromSplash()) {
                val listener =
                    PurchaseManager.getSplashListener()
                listener?.onSplashReady(viewModel.pageFrom) { success ->
                }
            }
            runCatching {
                // After the first close the listener detaches itself, so later ads do not touch
                // this activity.
                AdEventReporter.listeners.remove(this)
            }
        }
    }

    /**
     * Removing the listener again covers the case where no ad close arrived before destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            AdEventReporter.listeners.remove(splashAdListener)
        }
    }


    // 计费连接就绪时恢复购买，否则等待连接
    fun restorePurchases() {
        // Billing counts as ready only when the data source has started, is connected and has no
        // processing tasks. In that case the handler first gets START, and restore runs on the
        // data source's scope, passing later states to the same handler. Otherwise the handler
        // gets WAIT_FOR_CONNECT and no restore starts here.
        val handler = RestoreResultHandler()
        with(PurchaseManager.getBillingDataSource()) {
            val onState: (ConnectionState) -> Unit = { state -> handler(state) }
            if (started.get() && connected.value && !hasProcessingTasks.value) {
                onState(ConnectionState.START)
                scope.launch { restore(onState) }
            } else {
                onState(ConnectionState.WAIT_FOR_CONNECT)
            }
        }
    }

}
