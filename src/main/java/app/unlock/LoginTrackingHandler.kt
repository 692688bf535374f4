/*
 * Handles a successful login. It sets the user id as an analytics user property and logs a login
 * event and a load-start event, both carrying the id. It then starts the dynamic config load on
 * the IO dispatcher, with a callback object that receives the result.
 */
package app.unlock

import androidx.core.os.bundleOf
import app.download.EventAgent
import callback.DynamicLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object UnlockRegistryLogin {
    /**
     * 登录成功回调：设置用户 ID 属性，上报登录成功与动态加载开始事件，
     * 随后在 IO 线程开始动态配置加载。
     */
    class LoginTrackingHandler : Function1<String, Unit> {
        /**
         * The analytics calls run synchronously on the caller's thread; only the config load is
         * asynchronous.
         */
        override fun invoke(userId: String) {
            // The user property is set first, then the success event is logged, then the
            // load-start event; the same id goes into each.
            EventAgent.setUserProperty("synerix_uid", userId)
            EventAgent.logEvent("dev_user_login_succeed", bundleOf("synerix_user_id" to userId))
            EventAgent.logEvent("dev_dynamic_load_start", bundleOf("synerix_user_id" to userId))
            // Reading analytics here builds it, if needed, on the calling thread before the
            // coroutine starts.
            val loader = AnalyticsHolder.analytics
            // A new callback object is made for every login and handed to loadConfig.
            val onLoaded = DynamicLoadCallback(1)
            // invoke returns before loading finishes; the result comes back only through onLoaded.
            CoroutineScope(Dispatchers.IO).launch { loader.loadConfig(userId, onLoaded) }
        }
    }
}
