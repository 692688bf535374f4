package adsdk

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ad SDK as App sets it up: the initializer (told who waits for the SDK to be ready) and the
 * ad manager (its event listeners and the ads it has loaded).
 */
object AdSdkHolder {
    private val initializer = Initializer()
    private val adManager = AdSdkManager()

    fun initializer(): Initializer = initializer

    fun adManager(): AdSdkManager = adManager

    class Initializer {
        private val callbacks = CopyOnWriteArrayList<Any>()

        @Volatile
        var isInitialized = false
            private set

        fun addCallback(callback: Any) {
            callbacks.add(callback)
        }

        /** Marks the SDK ready and hands back the callbacks waiting for it. */
        fun markInitialized(): List<Any> {
            isInitialized = true
            return callbacks.toList()
        }
    }

    class AdSdkManager {
        private val listeners = Listeners()

        /** The ads loaded and not shown yet. */
        val loadedAds: MutableList<Any> = CopyOnWriteArrayList()

        fun getListeners(): Listeners = listeners

        class Listeners {
            val items: MutableList<Any> = CopyOnWriteArrayList()
        }
    }
}
