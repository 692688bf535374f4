/*
 * A singleton for the whole process. Its config and task helper stay null until init, and their
 * getters throw IllegalStateException before then. params is ready at once because it needs no
 * config. init is synchronized and writes the helper before the config, both volatile. So any
 * thread that sees isInitialized() return true also finds the helper set.
 */
package com.android.now.aiservice

import aisdk.AiCoreConfig

/**
 * The AI core ("MivoVia"): started once from App with the API host, the HTTP client, the task
 * store and the hooks (see [AiCoreConfig]); then the screens hand it generation tasks through
 * [helper] and read the models it can run through [params].
 */
object MivoViaCore {

    @Volatile
    private var config: AiCoreConfig? = null

    @Volatile
    private var taskHelper: MivoViaTaskHelper? = null

    private val coreParams = MivoViaParams()

    fun isInitialized(): Boolean = config != null

    /** A second call does nothing: the core keeps the config it was first started with. */
    @Synchronized
    fun init(config: AiCoreConfig) {
        // The new config is dropped without being compared to the stored one.
        if (this.config != null) return
        val helper = MivoViaTaskHelper(config)
        this.taskHelper = helper
        this.config = config
        // Resuming runs on the helper's IO scope, so init returns without waiting for the pending
        // tasks.
        helper.resumePendingTasks()
    }

    fun getConfig(): AiCoreConfig = config ?: throw IllegalStateException("MivoViaCore not initialized")

    fun getHelper(): MivoViaTaskHelper = taskHelper ?: throw IllegalStateException("MivoViaCore not initialized")

    fun getParams(): MivoViaParams = coreParams

    /**
     * JvmName keeps these getters from clashing with getHelper() and getParams() on the JVM. Java
     * callers use helper() and params().
     */
    val helper: MivoViaTaskHelper
        @JvmName("helper") get() = getHelper()

    val params: MivoViaParams
        @JvmName("params") get() = getParams()
}
