/*
 * Keeps per-user state for loading a profile's posts and stories, cached by user name in a
 * companion map so that getOrCreate hands back one shared bean per name. PostFeed decides whether
 * a load must parse again. If not, it answers the caller at once with the items it holds. If so,
 * it registers the caller as a listener and runs TimelineParser on the app executor, passing a
 * PostLoadTask built from the feed and the more-load flag. StoryFeed holds reels, a callback and
 * pending per-reel loads, which clearListener drops.
 */
package selnevia.instagram.video.downloader.photo.personal.bean

import app.download.EventAgent
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

import feed.PageInfo
import feed.StoryReel

import selnevia.instagram.video.downloader.photo.app.App

import media.PostItem
import media.StoryItem

import parser.TimelineParser

@Keep
data class PersonalBean(var userName: String?, var userId: String?, var profileUrl: String?) {

    class PendingLoad {
        var callback: ((Boolean, List<StoryItem>?) -> Unit)? = null
        var loadMore: Boolean = false
        var items: List<StoryItem>? = null
    }

    inner class PostFeed {
        var pageData: PageInfo? = null
        var moreData: PageInfo? = null
        var items: ArrayList<PostItem>? = null
        val listeners = HashSet<(hasMore: Boolean, isMoreLoad: Boolean, items: List<PostItem>?) -> Unit>()
        var loading: Boolean = false
        var parsing: Boolean = false
        var finished: Boolean = false

        /**
         * True only when pageData has a non-empty end cursor; a null page or an empty cursor both
         * read as no next page.
         */
        fun hasNextPage(): Boolean {
            val endCursor = pageData?.endCursor
            return endCursor != null && endCursor.isNotEmpty()
        }

        /**
         * Parses when clearing, when loading more with a non-empty cursor, or when no items are
         * held; otherwise it calls back at once with hasMore true and isMoreLoad false. For
         * example, isMoreLoad true with an empty cursor and items present means no parse, and the
         * callback gets the cached items. Returns whether a parse was needed.
         */
        fun requestLoad(isClearData: Boolean, isMoreLoad: Boolean, callback: ((hasMore: Boolean, isMoreLoad: Boolean, items: List<PostItem>?) -> Unit)?): Boolean {
            var needParse = false
            val nextPageData = pageData
            val endCursor = nextPageData?.endCursor
            if (isClearData) {
                needParse = true
            } else if (isMoreLoad && nextPageData != null && endCursor != null && endCursor.isNotEmpty()) {
                needParse = true
            } else if (items.isNullOrEmpty()) {
                needParse = true
            }

            // The callback enters the set in both branches; adding the same lambda twice keeps one
            // entry.
            if (callback != null) {
                listeners.add(callback)
            }

            if (needParse) {
                loading = isClearData
                // While parsing is set, later requests only add their listener and start no second
                // parse.
                if (!parsing) {
                    parsing = true
                    if (isClearData) {
                        // Clearing forgets the cursor, so hasNextPage is false until pageData is
                        // set again.
                        pageData = null
                    }
                    EventAgent.logEvent("time_line_parse_start", null)
                    if (isMoreLoad) {
                        EventAgent.logEvent("time_line_parse_more_start", null)
                    }
                    val loadCallback = PostLoadTask(this, isMoreLoad)
                    val personalBean = this@PersonalBean
                    TimelineParser.prepare()
                    // Parsing runs on the app's background executor
                    App.executor.execute { TimelineParser.parse(personalBean, loadCallback) }
                }
            } else {
                loading = false
                callback?.invoke(true, false, items)
            }
            return needParse
        }
    }

    inner class StoryFeed {
        var stories: List<StoryReel>? = null
        var callback: ((hasMore: Boolean, items: List<StoryReel>?) -> Unit)? = null
        val storyMap = HashMap<StoryReel, PendingLoad>()

        var loading: Boolean = false
        var refreshing: Boolean = false
    }

    /**
     * Drops the story callback and pending per-reel loads; post listeners stay.
     */
    fun clearListener() {
        story.callback = null
        story.storyMap.clear()
    }

    val post = PostFeed()
    val story = StoryFeed()

    companion object {
        // Keyed by user name, so later calls with another id or url still get the first bean.
        private val cachePersonalMap = HashMap<String, PersonalBean>()

        @JvmField
        val updateInfoLiveData = MutableLiveData<String>()

        // Returns the cached bean for the user name, creating it on first use
        fun getOrCreate(userName: String?, userId: String?, profileUrl: String?): PersonalBean? {
            // A null user name yields null and caches nothing.
            userName ?: return null
            return cachePersonalMap[userName] ?: PersonalBean(userName, userId, profileUrl).also {
                cachePersonalMap[userName] = it
            }
        }
    }
}
