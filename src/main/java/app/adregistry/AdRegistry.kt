/*
 * Keeps family-ad placements in a concurrent map by placement key and announces loads through
 * LiveData. load parses the remote JSON list, orders each placement's ads with GroupShuffler and
 * hands the result to putPlacements, which fills the map and posts to loadingState. Views read
 * placements through findPlacement or getAvailableAd and open a tapped ad with dispatch.
 */
package app.adregistry

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import ads.family.AdBannerInfo
import ads.family.ValbeFen
import app.core.AppConfig
import app.shuffle.GroupShuffler
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap

/**
 * The family ads (the maker's other apps, promoted in the app's own slots), by placement key,
 * and the states their views follow: whether a full-screen ad is on screen, whether the user is
 * in the no-ads state, and when the placements were loaded.
 */
object AdRegistry {
    /** The placements that have family ads, by key ("ad_screen_startup_page", ...). */
    val cache: ConcurrentHashMap<String, ValbeFen> = ConcurrentHashMap()

    /** Whether placements rotate their ads; when false a placement hands out all of them. */
    @Volatile
    var enabled: Boolean = true

    /** True while a full-screen ad is on screen; family ads hide meanwhile. */
    val isAdShowing: MutableLiveData<Boolean> = MutableLiveData(false)

    /** True while the user is in the no-ads (welfare) state; family ads hide meanwhile. */
    val showingState: StateLiveData = StateLiveData()

    /** Gets a value each time placements are put in the cache. */
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()

    /** Puts the placements in the cache and tells the views waiting for them. */
    fun putPlacements(placements: List<ValbeFen>) {
        // A later placement with the same key replaces an earlier one, in list order.
        for (placement in placements) {
            cache[placement.adPlacement] = placement
        }
        // Posts true even for an empty list; several posts made before the main thread runs arrive
        // as one value.
        loadingState.postValue(true)
    }

    /**
     * Loads the placements of the remote "family_ad_config" (a JSON list of placements, each its
     * adPlacement, interval and adInfoList), each placement's ads ordered by [GroupShuffler].
     */
    fun load() {
        // Any failure while parsing or mapping, such as malformed JSON, ends as an empty list,
        // which is still put and posted; an unset config parses as an empty JSON list.
        val placements = runCatching {
            GsonUtils.fromJson<List<Placement>>(
                AppConfig.getConfigOrDefault("family_ad_config", "[]"),
                object : TypeToken<List<Placement>>() {}.type,
            ).map { ValbeFen(it.interval, it.adPlacement, GroupShuffler.shuffleInGroups(ArrayList(it.adInfoList))) }
        }.getOrNull().orEmpty()
        putPlacements(placements)
    }

    /**
     * Every parameter has a default, so Kotlin adds a no-argument constructor, and fields missing
     * from the JSON keep these defaults.
     */
    private class Placement(val adPlacement: String = "", val interval: Int = 0, val adInfoList: List<AdBannerInfo> = emptyList())

    /** The placement of this key, with or without ads. */
    fun findPlacement(key: String): ValbeFen? = cache[key]

    /** The placement of this key when it has at least one ad. */
    fun getAvailableAd(key: String): ValbeFen? = cache[key]?.takeIf { it.adsInfoList.isNotEmpty() }

    /** Same as [getAvailableAd]. */
    fun availableAd(key: String): ValbeFen? = getAvailableAd(key)

    /**
     * Opens where a family ad leads: the promoted app when its link is an installed package,
     * else the link itself (a store or web address).
     */
    fun dispatch(context: Context?, ad: AdBannerInfo?) {
        val link = ad?.link
        if (context == null || link.isNullOrEmpty()) return
        // The link is first tried as a package name; this returns null unless an installed app of
        // that name has a launch activity, and the link then opens as a view intent.
        val launch = context.packageManager.getLaunchIntentForPackage(link)
        val intent = launch ?: Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // Needed because the context may not be an activity, and starting an activity from any
        // other context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no app can open the link
        }
    }

    /** A boolean LiveData that callers set with [setState]. */
    class StateLiveData : MutableLiveData<Boolean>() {
        /**
         * Any thread may call this, but the value lands later on the main thread, so a read right
         * after may still return the old state.
         */
        fun setState(state: Boolean) {
            postValue(state)
        }
    }
}
