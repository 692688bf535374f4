package selnevia.instagram.video.downloader.photo.ui.startup

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.advert.AdvertHelper
import app.callback2.ColdStartAdsLoader
import app.callback2.NoOpSplashStrategy
import app.callback2.SplashScreenStrategy
import app.callback2.SplashStrategy
import app.callback2.StartupEventTracker
import app.callback2.delayToNextPage
import app.core.AppConfig
import app.core.StartupStats
import app.download.EventAgent
import app.init2.AppStartup
import app.init2.AppScopeHolder
import adid.AndroidAdIdClient
import app.advert.RealInitContinuation
import app.presets.PresetSupplier
import app.report.CacheCleaner
import app.report.CacheCleanupTask
import app.report.ScanReportFirebaseSender
import app.storage3.AppStorageScanner
import app.storage3.scanAndCleanLambda
import app.supplier.CustomUserIdStore
import app.unique.UniqueIdInitContinuation
import app.core.TaggedLogger
import app.download.AppUtil
import config.ConfigStore
import questionnaire.QuestionnaireLoader
import app.purchase.ui.DispatchLambdaF
import app.widget.WidgetUtils
import com.blankj.utilcode.util.GsonUtils
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import push.isDeepLinkIntent
import selnevia.instagram.video.downloader.photo.advert.view.ScreenValbeFenView
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.language2.LanguageActivity
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

/**
 * The launcher. It runs the app's second, larger init (AppStartup), shows the app's mark while
 * the cold-start ad loader decides between the opening ad, the family ad or going straight on,
 * and then moves to the purchase page or the home (delayToNextPage). On the first launch the
 * language page opens over the home.
 */
class StartupActivity : BaseCompatActivity() {

    /** The startup page's views. */
    class StartupBinding(
        val root: FrameLayout,
        val titleView: TextView,
        val progressBar: ProgressBar,
        val tvProgress: TextView,
        val valbeFenView: ScreenValbeFenView,
    )

    lateinit var binding: StartupBinding

    /** The opening ad's progress bar animation, while it runs. */
    var progressAnimator: ObjectAnimator? = null

    /** What became of the opening ad: "0" not decided, "1" shown, "2" not shown because of its limits. */
    var splashAdState: String = "0"

    /** The remote startup page config; null when none is set or it does not parse. */
    @JvmField val pageConfig: Lazy<PageConfig?> = lazy {
        runCatching {
            GsonUtils.fromJson(AppConfig.getConfigOrDefault("startup_page_config", ""), PageConfig::class.java)
        }.getOrNull()
    }

    private val startupDelay = lazy(DispatchLambdaF(this, 5))

    /** The configured wait before the next page, in ms; 0 when the config has none. */
    val startupDelayMillis: Long get() = startupDelay.value as Long

    /**
     * How the app was opened, passed on as "key_splash_scene": the widget action when a widget
     * opened it, "push" for a notification, otherwise "launcher".
     */
    val splashScene: String by lazy {
        WidgetUtils.pendingUrl ?: if (isDeepLinkIntent(intent)) "push" else "launcher"
    }

    private val splashStrategy: SplashStrategy =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) SplashScreenStrategy(this) else NoOpSplashStrategy(this)

    /** Set by the first navigation, so the progress end and a closed ad cannot both move on. */
    private var navigated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The system splash must be installed before super.onCreate.
        splashStrategy.install()
        super.onCreate(savedInstanceState)
        splashStrategy.setOnExitListener()
        // The second init needs the Application, runs once per process (AppStartup.initialized)
        // and counts this launch, which the first-launch check below reads.
        AppStartup.app = application as App
        AppStartup.init()

        binding = createBinding()
        setContentView(binding.root)

        lifecycleScope.launch(Dispatchers.IO) {
            StartupEventTracker().track()
        }
        // The loader waits for billing and the user id off the main thread, then shows the ad
        // or moves on from the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            ColdStartAdsLoader(this@StartupActivity).load()
        }
        // The parts the whole process shares, started once the app's inits have run: the ids
        // (which the loader above waits for; the advertising id is kept as "advert_id" of the
        // custom-id preferences, where they read it), the ad SDK (on the main thread, as it
        // observes the process lifecycle), the questionnaires and the storage scan.
        AppScopeHolder.scope.launch {
            AndroidAdIdClient().fetchCatching().advertisingId.takeIf { it.isNotEmpty() }?.let { adId ->
                CustomUserIdStore.cache.remove("advert_id")
                getSharedPreferences("app_custom_id_sp", MODE_PRIVATE).edit().putString("advert_id", adId).apply()
            }
            UniqueIdInitContinuation()()
        }
        AppScopeHolder.scope.launch(Dispatchers.Main) { RealInitContinuation(application)() }
        // The questionnaires: their loader, and the realtime event channel their answers go to.
        AppScopeHolder.scope.launch {
            QuestionnaireLoader(TaggedLogger("Questionnaire"), AppUtil.getOkHttpClient())
            EventAgent.analytics.value?.let { ConfigStore.config.value = ConfigStore.Config(it) }
        }
        AppScopeHolder.scope.launch {
            AppStorageScanner(application, PresetSupplier(1), ScanReportFirebaseSender(), CacheCleaner)
                .scanAndCleanLambda(CacheCleanupTask())
        }
    }

    private fun createBinding(): StartupBinding {
        val root = FrameLayout(this)
        val mark = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        val size = (96 * resources.displayMetrics.density).toInt()
        mark.addView(ImageView(this).apply { setImageResource(R.mipmap.ic_launcher_compose) }, LinearLayout.LayoutParams(size, size))
        val titleView = TextView(this).apply {
            text = getString(R.string.app_name)
            textSize = 20f
            gravity = Gravity.CENTER
        }
        mark.addView(titleView)
        root.addView(mark, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))

        val bottom = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val padding = (32 * resources.displayMetrics.density).toInt()
            setPadding(padding, 0, padding, padding)
        }
        val progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
            visibility = View.GONE
        }
        bottom.addView(progressBar, LinearLayout.LayoutParams(-1, -2))
        val tvProgress = TextView(this).apply { visibility = View.GONE }
        bottom.addView(tvProgress)
        root.addView(bottom, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))

        val valbeFenView = ScreenValbeFenView(this, null).apply { visibility = View.GONE }
        root.addView(valbeFenView, FrameLayout.LayoutParams(-1, -1))
        return StartupBinding(root, titleView, progressBar, tvProgress, valbeFenView)
    }

    /**
     * Extras for the next page: a widget's action for the home ("key_main_action"), and the
     * outcome of the opening ad is reported with the page chosen.
     */
    fun putLaunchExtras(bundle: Bundle, toPurchase: Boolean) {
        val widgetAction = WidgetUtils.pendingUrl
        if (widgetAction != null) {
            bundle.putString("key_main_action", widgetAction)
            WidgetUtils.pendingUrl = null
        }
        EventAgent.logEvent(
            "splash_next_page",
            bundleOf("page" to if (toPurchase) "purchase" else "main", "ad_state" to splashAdState)
        )
    }

    /** On the first launch the language page opens over the home that was just started. */
    private fun openFirstLaunchPages() {
        if (StartupStats.isFirstStartup()) {
            startActivity(Intent(this, LanguageActivity::class.java).putExtra("start_on_launch", true))
        }
    }

    companion object {
        /**
         * Leaves the startup page after [delay] ms. [from] 1 is the end of the opening ad's
         * progress: with delayed ad showing on, the home then shows the loaded ad. Any later call
         * does nothing.
         */
        @JvmStatic
        fun navigateNext(activity: StartupActivity, delay: Long, from: Int) {
            if (activity.navigated || activity.isFinishing) {
                return
            }
            activity.navigated = true
            activity.progressAnimator?.cancel()
            val showAd = from == 1 && AdvertHelper.isDelayShowAd()
            activity.lifecycleScope.launch {
                activity.delayToNextPage(delay, showAd)
                activity.openFirstLaunchPages()
            }
        }

        /** The same as [navigateNext], as the family ad's close callback names it. */
        @JvmStatic
        fun launchNext(activity: StartupActivity, delay: Long, from: Int) {
            navigateNext(activity, delay, from)
        }
    }
}
