package app.aigc.cache

import logging.AppLogger
import selnevia.instagram.video.downloader.photo.BuildConfig
import selnevia.instagram.video.downloader.photo.app.App

/**
 * AIGC 统一配置管理
 */
object AigcConfig {

    /**
     * 加密 Key
     */
    val keyProvider by lazy {
        // Resolved on first access, so App.instance must be set by then.
        StartupConfigRestart.getAig(App.instance)
    }

    /**
     * 应用名称
     */
    internal val appName by lazy{
        com.synerix.android.secretkey.util.KeysManager.appName(App.instance, "")
    }

    /**
     * 获取缓存目录
     */
    val cacheDir by lazy {
        App.instance!!.cacheDir
    }

    /** The countries where AI generation is on unless the remote config says otherwise. */
    @JvmField
    val aiCountries = lazy(ads.settings.AdCountryListSupplier(0))

    /**
     * AIGC 调试标志
     */
    private val debugEnabled by lazy {
        BuildConfig.DEBUG
    }

    /**
     * 带 "AigcLogger" 标签的日志器
     */
    val logger: AppLogger.Companion
        get() {
            // Every read re-tags the shared AppLogger, so later calls log under "AigcLogger".
            AppLogger.tag("AigcLogger")
            return AppLogger
        }

    /**
     * 是否开启 AIGC 调试
     */
    fun isDebugEnabled(): Boolean = debugEnabled

    fun getAppName(): String = appName

    /** The AI server (templates, model config, tasks); a test may point it at this machine. */
    @Volatile
    @get:JvmName("apiHostValue")
    var apiHost: String = "https://aiplatform.example"

    fun getApiHost(): String = apiHost

    /** The app's own switch of the AI features; the remote config can also turn them on. */
    @Volatile
    var enabled: Boolean = true

    fun isEnabled(): Boolean = enabled

    private val status = AigcStatusStore()

    /** The AI settings' status, watched from the start (see App). */
    fun statusStore(): AigcStatusStore = status
}
