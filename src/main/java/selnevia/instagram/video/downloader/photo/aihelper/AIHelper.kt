/*
 * A process-wide holder whose init must run before isEnabled or getEntranceByFrom give answers;
 * until then entrances is empty and every screen reports disabled. init parses the remote entrance
 * map and stops early on an empty or unreadable config or for a user without an entitlement.
 * Otherwise it registers the desk's event listener and passes on any push token already known.
 */
package selnevia.instagram.video.downloader.photo.aihelper

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks.AiHelperConfigAction
import app.callbacks.AiHelperInitAction
import app.core.RemoteConfig
import app.garrimex.events.GarriMexEventListener
import logging.AppLogger
import net.garrimex.config.enums.PushPlatform
import net.garrimex.init.GarriMexSupport
import org.json.JSONObject
import purchase.hasAnyEntitlement
import push.PushConstants

/**
 * The app's side of the help desk (support chat): which screens offer it, taken from the remote
 * setting "ai_helper_entrance_config" (a JSON object from a screen's name to its entrance id), the
 * count of unread help-desk messages, and the push token handed to the desk.
 */
object AIHelper {

    @JvmStatic
    val logger: AppLogger.EventBusImpl
        get() = AppLogger.AnalyticsLogger.tag("AIHelper")

    /** Unread help-desk messages; the desk's async events set it. */
    @JvmField
    val counter = MessageCounter()

    /** The help bot's remaining requests, as the desk reports them. */
    val reqCount: LiveData<Int> = MutableLiveData()

    /** True once [init] has started the desk for this user. */
    var isInitialized = false
        private set

    /**
     * Maps a screen name to an entrance id, and is replaced only when init parses a non-empty map.
     */
    private var entrances: Map<String, String> = emptyMap()

    fun init(context: Context) {
        val config = RemoteConfig.getString("ai_helper_entrance_config", "")
        // An unset setting ("") or malformed JSON throws inside runCatching and becomes null.
        val parsed = runCatching {
            val json = JSONObject(config)
            json.keys().asSequence().associateWith { json.optString(it) }
        }.getOrNull()
        // An empty or unreadable config is logged, and the desk stays unstarted with isInitialized
        // false.
        if (parsed.isNullOrEmpty()) {
            logger.log(AiHelperConfigAction(2))
            return
        }
        entrances = parsed
        // entrances is already set when this check fails, so isEnabled can return true for a user
        // without an entitlement while isInitialized stays false.
        if (!hasAnyEntitlement()) {
            logger.log(AiHelperInitAction(2))
            return
        }
        GarriMexSupport.registerAsyncEventListener(GarriMexEventListener())
        isInitialized = true
        // A token fetched before the desk started is handed over now.
        if (PushConstants.fcmToken.isNotEmpty()) {
            GarriMexSupport.setPushTokenAndPlatform(PushConstants.fcmToken, PushPlatform.FIREBASE)
        }
    }

    /** Whether the screen [from] offers the help desk. */
    fun isEnabled(from: String): Boolean = entrances.containsKey(from)

    /** The entrance id configured for the screen [from], or "" when it has none. */
    @JvmStatic
    fun getEntranceByFrom(from: String?): String = entrances[from].orEmpty()

    /**
     * postValue lets the desk's event thread update the count. Observers receive it on the main
     * thread, and quick successive updates may arrive only as the last one.
     */
    class MessageCounter : LiveData<Int>(0) {
        fun setCount(count: Int) {
            postValue(count)
        }
    }
}
