/*
 * Works out which media items belong to the page the in-app browser is showing, and publishes them
 * to the shared selection view model. It reads many caches held by BrowserJsBridge in a fixed
 * order: shortcode items, reels by URL, story id, highlights, story keys, injected units, timeline
 * pages, home reels and chaining items. Later lookups overwrite earlier results. The findings then
 * fill a fresh BrowserMediaBean, using the first non-empty source in a fixed priority. The Ref
 * parameters are shared with the caller, so changes to username, avatar and selected index reach
 * it.
 */
package app.download2

import android.os.Bundle
import android.text.TextUtils
import app.download2.UserReelsMedia
import app.download.EventAgent
import app.parse.ActionRunner
import app.instagram.pattern.InstagramLinkParser
import logging.AppLogger
import app.ui.actions.UiRepository
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean
import java.util.ArrayList
import java.util.Collections
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * Runnable that does one resolution pass. The Ref holders are read and also written: username,
 * avatarUrl and selectedIndex may be changed in place, and the caller holding the same Ref sees
 * the change.
 */
class BrowserDownloadTask(
    private val url: String?,
    private val cache: BrowserJsBridge,
    private val mediaId: Ref.ObjectRef<String?>,
    private val username: Ref.ObjectRef<String?>,
    private val avatarUrl: Ref.ObjectRef<String?>,
    private val title: Ref.ObjectRef<String?>,
    private val collectNum: Int?,
    private val selectedIndex: Ref.IntRef
) : Runnable {
    override fun run() {
        val selectedViewModel = cache.selectedViewModel
        // The "type" value sorts the known profile data into four cases: both username and avatar
        // empty, only username empty, only avatar empty, or both present.
        EventAgent.logEvent("browser_download_select_show2", Bundle().apply { putString("from", url) }.apply {
            putString("type",
                if (TextUtils.isEmpty(username.element) && TextUtils.isEmpty(avatarUrl.element)) {
                    "Head Username is null"
                } else {
                    if (TextUtils.isEmpty(username.element)) {
                        "Username is null"
                    } else if (TextUtils.isEmpty(avatarUrl.element)) {
                        "Head is null"
                    } else {
                        "Head Username exist"
                    }
                }
            )
        })

        val downloadListRef = Ref.ObjectRef<List<PostDetails>?>()

        var cleanedUrl = url
        // Only the shortcode map lookup uses cleanedUrl; every other lookup uses the raw url. For
        // "…/p/X/?utm=1&img_index=3" only "&img_index=3" is removed. For "…/p/X/?img_index=2" the
        // whole query from "?" on is removed.
        if (url != null && url.contains("img_index")) {
            val pattern = Pattern.compile(if (url.contains("&img_index")) "&img_index=\\d+" else "\\?.*")
            cleanedUrl = pattern.matcher(url).replaceAll("")
        }

        val itemsMap = cache.shortcodeItems
        val activity = cache.activity
        val homePages = cache.clipsHomePages
        val injectedUnits = cache.injectedStoryUnits
        val storyKeys = cache.storyByKey
        val highlightList = cache.highlightStories
        val connectionByUrl = cache.reelsConnectionByUrl
        val mediaByUrl = cache.reelsMediaByUrl

        var matchedItem: PostDetails? = null
        // With a null mediaId, the find can only match an item whose code is also null. The
        // URL-keyed entry replaces that match only when its user's username equals
        // username.element.
        if (itemsMap.isNotEmpty()) {
            matchedItem = itemsMap.values.find { it.code == mediaId.element }
            if (mediaId.element == null) {
                val byUrl = itemsMap[cleanedUrl]
                if (byUrl != null && byUrl.user?.username == username.element) {
                    matchedItem = byUrl
                }
            }
        }

        // keys() is copied into a list so contains can test the raw url, a null url included.
        if (Collections.list(mediaByUrl.keys()).contains(url)) {
            val reels = mediaByUrl[url]?.let { it.firstOrNull() }
            downloadListRef.element = reels?.items
        }

        // This runs after the reels media lookup, so for a url found in both maps the connection
        // items win.
        if (Collections.list(connectionByUrl.keys()).contains(url)) {
            val reels = connectionByUrl[url]?.firstOrNull()
            downloadListRef.element = reels?.node?.items
        }

        // Scans every cached reels list for the story id taken from the url. When several lists
        // contain it, the last one scanned wins.
        val storyIdFallback = BrowserJsBridge.getStoryId(url ?: "")
        if (storyIdFallback != null && storyIdFallback.isNotEmpty()) {
            for (reelsList in mediaByUrl.values) {
                val reels = reelsList.firstOrNull()
                val reelsItems = reels?.items
                if (reelsItems != null) {
                    for (story in reelsItems) {
                        if (story.id == storyIdFallback) {
                            downloadListRef.element = reelsList.firstOrNull()?.items
                            AppLogger.instance.post { "BrowserTT:: story list: ${downloadListRef.element}" }
                        }
                    }
                }
            }
        }

        if (url?.contains("stories/highlights") == true) {
            val reelId = Regex("https://www\\.instagram\\.com/stories/highlights/(\\d+)/")
                .find(url ?: "")?.groups?.get(1)?.value
            if (Collections.list(highlightList.keys()).contains(reelId)) {
                // Items from every story in the highlight are flattened into one list, which
                // replaces any earlier download list.
                val highlightItems = ArrayList<PostDetails>()
                val highlightStories = highlightList[reelId]
                if (highlightStories != null) {
                    highlightStories.forEach { story ->
                        highlightItems.addAll(story.node?.items ?: ArrayList())
                    }
                    AppLogger.instance.post(ActionRunner(highlightStories, 3))
                    downloadListRef.element = highlightItems
                }
            }
        }

        // storyItems stays null for highlight URLs and for the bare home page. Otherwise it holds
        // the single injected unit for a shortcode URL, or null.
        val storyItems = if (url?.contains("stories/highlights") == true || url == "https://www.instagram.com/") {
            null
        } else {
            val keys = Collections.list(storyKeys.keys())
            for (key in keys) {
                AppLogger.instance.post(EnhanceClickLambda(url, key))
                // Each story key whose username matches overwrites the download list, so the last
                // matching key wins. selectedIndex points at the story whose id equals the url's
                // story id, and keeps its old value if none matches.
                if (key.username == username.element) {
                    downloadListRef.element = storyKeys[key]?.node?.items
                    val currentStoryId = BrowserJsBridge.getStoryId(url!!)
                    downloadListRef.element?.forEach { story ->
                        if (story.id == currentStoryId) {
                            selectedIndex.element = downloadListRef.element?.indexOf(story) ?: 0
                        }
                    }
                    AppLogger.instance.post(BrowserUrlMessage(url, currentStoryId, selectedIndex))
                }
            }

            if (InstagramLinkParser.isShortcodeUrl(url)) {
                val storyIdParsed = BrowserJsBridge.getStoryId(url!!)
                // This if/else is the value of the whole else branch, so it becomes storyItems.
                if (injectedUnits.containsKey(storyIdParsed ?: "")) {
                    injectedUnits[storyIdParsed]?.let { listOf(it) }
                } else null
            } else null
        }

        val homePagesList = cache.feedTimelinePages.values.flatten()
        // Stored pages come before feed pages, so a find that follows returns a stored-page match
        // first.
        val allTimeline = cache.storedTimelinePages.values.flatten() + homePagesList

        var targetMedia: StoryMedia? = null
        var finalStoryItems = storyItems

        // With a known mediaId, the first wrapper whose media, explore story media or any ad item
        // has that code is chosen. Its media is preferred over the explore story media. Its ad
        // items are taken only when neither media is present.
        if (mediaId.element != null && !mediaId.element.isNullOrEmpty()) {
            val targetWrapper = allTimeline.find { wrapper ->
                wrapper.node?.media?.code == mediaId.element ||
                wrapper.node?.exploreStory?.media?.code == mediaId.element ||
                wrapper.node?.ad?.items?.any { it.code == mediaId.element } == true
            }
            
            targetWrapper?.let { wrapper ->
                targetMedia = wrapper.node?.media ?: wrapper.node?.exploreStory?.media 
                if (targetMedia == null) {
                    finalStoryItems = wrapper.node?.ad?.items
                }
            }
        } else {
            // Without a mediaId, wrappers are matched on owner. targetMedia is reassigned on each
            // match, so the last matching wrapper wins, and explore story media is preferred here.
            for (wrapper in allTimeline) {
                val mediaFromWrapper = wrapper.node?.media
                val storyFromWrapper = wrapper.node?.exploreStory
                val owner = storyFromWrapper?.media?.user ?: mediaFromWrapper?.user
                    ?: wrapper.node?.ad?.items?.firstOrNull()?.user

                // The literal string "null" lets wrappers in without an owner match. Then only ad
                // items can be taken, and only while nothing has been found yet.
                if (BrowserJsBridge.matchesStoryKey(owner, username.element, avatarUrl.element) || username.element == "null") {
                    if (BrowserJsBridge.matchesStoryKey(owner, username.element, avatarUrl.element)) {
                        targetMedia = wrapper.node?.exploreStory?.media ?: wrapper.node?.media
                    }
                    if (targetMedia == null && finalStoryItems == null) {
                        finalStoryItems = wrapper.node?.ad?.items
                    }
                }
            }
        }

        // Used only when nothing was found and the url contains "reels". ".../reels/AbCdEfGhIjK"
        // yields the 11-character id "AbCdEfGhIjK", matched by media code. Without an id, the last
        // home reel by the same username is used.
        if (targetMedia == null && finalStoryItems == null && url != null && url.contains("reels")) {
            val videoId = Regex("instagram\\.com/reels/([A-Za-z0-9_-]{11})").find(url)?.groups?.get(1)?.value
            if (videoId != null && videoId.isNotEmpty()) {
                val allHomeReels = ArrayList<FeedResponse>()
                homePages.values.forEach { allHomeReels.addAll(it) }
                allHomeReels.find { it.node?.media?.code == videoId }?.let { matchedItem = it.node?.media }
            } else {
                for (feedList in homePages.values) {
                    for (feed in feedList) {
                        if (feed.node?.media?.user?.username == username.element) {
                            matchedItem = feed.node?.media
                        }
                    }
                }
            }
        }

        // Chaining matches override any earlier matchedItem.
        val chainingItems = cache.chainingExperienceItems
        chainingItems.forEach { chainItem ->
            if (chainItem.code == mediaId.element) {
                matchedItem = chainItem
            }
        }

        // A missing or "null" username is filled from the matched item, then the first download
        // item, then targetMedia. The avatar is filled from the same user only in this case.
        if (username.element.isNullOrEmpty() || username.element == "null") {
            val userProfile = matchedItem?.user
                ?: downloadListRef.element?.firstOrNull()?.user
                ?: targetMedia?.user
            username.element = userProfile?.username
            if (avatarUrl.element.isNullOrEmpty() || avatarUrl.element == "null") {
                avatarUrl.element = userProfile?.profilePicUrl
            }
        }

        // A new bean replaces the cached one on each run, and collectNum defaults to 0.
        cache.mediaBean = BrowserMediaBean(avatarUrl.element, username.element, title.element)
        cache.mediaBean?.setCollectNum(collectNum ?: 0)

        val mediaBean = cache.mediaBean
        if (mediaBean != null) {
            val itemDataList = ArrayList<BrowserMediaBean.MediaItemData>()

            // Each source below runs only while the list is still empty. This makes the priority
            // matchedItem, then download list, then targetMedia, then finalStoryItems.
            if (itemDataList.isEmpty() && matchedItem != null) {
                val imageData = matchedItem?.imageVersions
                val carouselList = matchedItem?.carouselMedia
                // A carousel yields one entry per child. Each entry uses the first image candidate
                // for display, with "" when there is none, the last candidate as thumbnail, and
                // the first video version.
                if (carouselList != null && carouselList.isNotEmpty()) {
                    carouselList.forEach { carousel ->
                        val displayUrl = carousel.imageVersions?.candidates?.firstOrNull()?.url ?: ""
                        val videoUrl = carousel.videoVersions?.firstOrNull()?.url
                        val item = BrowserMediaBean.MediaItemData(displayUrl, videoUrl)
                        item.setThumbnailsUrl(carousel.imageVersions?.candidates?.lastOrNull()?.url)
                        itemDataList.add(item)
                    }
                } else {
                    val displayUrl = imageData?.candidates?.firstOrNull()?.url ?: ""
                    val videoUrl = matchedItem?.videoVersions?.firstOrNull()?.url
                    val item = BrowserMediaBean.MediaItemData(displayUrl, videoUrl)
                    item.setThumbnailsUrl(imageData?.candidates?.lastOrNull()?.url)
                    itemDataList.add(item)
                }
            }

            // Story items map one to one into entries, with the same first/last candidate rule.
            if (itemDataList.isEmpty() && !downloadListRef.element.isNullOrEmpty()) {
                downloadListRef.element?.forEach { storyItem ->
                    val displayUrl = storyItem.imageVersions?.candidates?.firstOrNull()?.url ?: ""
                    val videoUrl = storyItem.videoVersions?.firstOrNull()?.url
                    val item = BrowserMediaBean.MediaItemData(displayUrl, videoUrl)
                    item.setThumbnailsUrl(storyItem.imageVersions?.candidates?.lastOrNull()?.url)
                    itemDataList.add(item)
                }
            }

            // targetMedia uses the same carousel-or-single rule as matchedItem, but reads its
            // snake_case image and video fields.
            if (targetMedia != null) {
                val firstCandidate = targetMedia?.image_versions2
                val carouselList = targetMedia?.carousel_media
                if (itemDataList.isEmpty()) {
                    if (carouselList != null && carouselList.isNotEmpty()) {
                        carouselList.forEach { carousel ->
                            val displayUrl = carousel.imageVersions?.candidates?.firstOrNull()?.url ?: ""
                            val videoUrl = carousel.videoVersions?.firstOrNull()?.url
                            val item = BrowserMediaBean.MediaItemData(displayUrl, videoUrl)
                            item.setThumbnailsUrl(carousel.imageVersions?.candidates?.lastOrNull()?.url)
                            itemDataList.add(item)
                        }
                    } else {
                        val displayUrl = firstCandidate?.candidates?.firstOrNull()?.url ?: ""
                        val videoUrl = targetMedia?.video_versions?.firstOrNull()?.url
                        val item = BrowserMediaBean.MediaItemData(displayUrl, videoUrl)
                        item.setThumbnailsUrl(firstCandidate?.candidates?.lastOrNull()?.url)
                        itemDataList.add(item)
                    }
                }
            }

            // This is the last fallback, reading imageVersions2 on each item.
            if (itemDataList.isEmpty() && finalStoryItems != null) {
                finalStoryItems?.forEach { storyItem ->
                    val displayUrl = storyItem.imageVersions2?.candidates?.firstOrNull()?.url ?: ""
                    val videoUrl = storyItem.videoVersions?.firstOrNull()?.url
                    val item = BrowserMediaBean.MediaItemData(displayUrl, videoUrl)
                    item.setThumbnailsUrl(storyItem.imageVersions2?.candidates?.lastOrNull()?.url)
                    itemDataList.add(item)
                }
            }

            mediaBean.setMediaItemList(itemDataList)
        }

        // mediaReady is set before the bean is published, even when no items were found.
        selectedViewModel.mediaReady.value = true

        cache.mediaBean?.let { bean ->
            if (bean.getMediaItemList() != null && bean.getMediaItemList().isNotEmpty()) {
                cache.mediaBean?.let { currentBean ->
                    val selectedItem = currentBean.getMediaItemList()?.getOrNull(selectedIndex.element)
                    if (selectedItem != null) {
                        selectedItem.setSelect(true)
                        val others = cache.mediaBean?.getMediaItemList()?.filter { it != selectedItem } ?: emptyList()

                        // Move the selected item to the front of the list
                        cache.mediaBean?.let { finalBean ->
                            val orderedList = ArrayList<BrowserMediaBean.MediaItemData>()
                            // The selected entry moves to the front and the others keep their
                            // order: with [A, B, C] and index 2 the result is [C, A, B].
                            orderedList.add(selectedItem)
                            orderedList.addAll(others)
                            finalBean.setMediaItemList(orderedList)
                        }
                    }

                    // This loop reads the bean's list again after the reorder. Outside shortcode
                    // pages every entry is marked selected, not just the chosen one.
                    currentBean.getMediaItemList()?.forEach { item ->
                        if (!InstagramLinkParser.isShortcodeUrl(url)) {
                            item.setSelect(true)
                        }
                        // Local download state is checked with the video URL when present, and
                        // with the display URL otherwise.
                        val isDownloaded = if (item.getVideoUrl() != null) {
                            UiRepository.isDownloadedLocally(activity, item.getVideoUrl())
                        } else if (item.getDisplayUrl() != null) {
                            UiRepository.isDownloadedLocally(activity, item.getDisplayUrl())
                        } else {
                            false
                        }
                        item.setComplete(isDownloaded)
                    }

                    AppLogger.instance.post { "BrowserTT:: select media: $currentBean" }
                    // The bean is published only when it holds at least one item.
                    selectedViewModel.mediaBean.value = currentBean
                }
            }
        }
    }
}
