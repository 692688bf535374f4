package app.aigc.cache

import logging.AppLogger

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
    private val appName by lazy{
        com.synerix.android.secretkey.util.KeysManager.appName(App.instance, "")
    }

    /**
     * 获取缓存目录
     */
    val cacheDir by lazy {
        App.instance.cacheDir
    }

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
}
