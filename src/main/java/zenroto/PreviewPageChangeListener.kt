/*
 * Reacts to ViewPager2 paging in the preview activity. Scroll callbacks track whether a drag at
 * the last page failed to move, and the idle state shows an end-of-playlist toast when that drag
 * went upward, as reported in activity.flingOfRecent by the touch listener. Page selection
 * refreshes page state, updates the page count, requests more items near the end of the list and
 * logs the swipe.
 */
package zenroto

import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.download.EventAgent
import app.enhance2.DispatchLambda
import app.events.PreviewEvent
import app.hooks.PreviewHooks
import logging.AppLogger
import app.zenroto.ui.ZenroToFragment
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

class PreviewPageChangeListener(private val activity: ZenroToActivity) :
    ViewPager2.OnPageChangeCallback() {


    /**
     * Set on every scroll state change; onPageSelected skips its work while this is false unless a
     * selection is pending or media was modified, and then clears it.
     */
    private var contentScrolled = false

    /**
     * True when the first scroll callback is at the last page, and kept only while the offset
     * stays zero, meaning the pager did not move.
     */
    private var pageScrolledFullOffSet = false

    /**
     * Marks that the first scroll callback of the current scroll was seen; reset at idle.
     */
    private var isFirstScroll = false

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)

        if (state == ViewPager2.SCROLL_STATE_IDLE) {

            // Toast only when the scroll ended stuck at the last page and the latest move was
            // upward.
            if (pageScrolledFullOffSet && activity.flingOfRecent)
                crossAreaShowToast()

            isFirstScroll = false
            pageScrolledFullOffSet = false
        }

        contentScrolled = true

        activity.scrollState=state

    }


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)

        activity.pages?.let {
            if (!isFirstScroll) {
                isFirstScroll = true
                // With 5 pages, position 4 gives true.
                pageScrolledFullOffSet = position == it.size - 1
                return
            }

            if (positionOffset != 0f) pageScrolledFullOffSet = false

        }




    }


    override fun onPageSelected(position: Int) {



        val currentPage = activity.pages?.getOrNull(position)
        // Runs before the early return, so every selection refreshes the page state.
        activity.refreshPageState(true)

        super.onPageSelected(position)

        if (!contentScrolled && !activity.selectionPending && !activity.mediaModified) {

            return
        }

        contentScrolled = false
        activity.mediaModified=false

        activity.bindPageCount(currentPage)

        if(activity.loadMore && !activity.loadingMore){
            var currentPageIndex=0
            activity.pages?.let {
                // Counts ZenroToFragment pages at indices 1 through position, and index 0 is
                // never counted. For example, position 3 with fragments at 1, 2 and 3 gives 3.
                for (i in 1 until position+1) {
                    if( (it.getOrNull(i)) is ZenroToFragment)
                        currentPageIndex++
                }
            }
            // Uses the cached items, building and caching them on first use.
            val currentPageItems = activity.mediaSource?.let { source ->
                source.items ?: source.buildItems().also { source.items = it }
            }

            if (currentPageItems!=null) {
                // With 10 items, loading starts once the fragment index reaches 7.
                if(currentPageIndex>=currentPageItems.size-3){
                    activity.mediaSource?.let { source ->
                        source.loadItems(
                            callback =
                                DispatchLambda(2, source, PreviewCallback(activity))
                        )
                    }
                    // Clearing loadMore stops further requests from later selections until it is
                    // set again.
                    activity.loadMore=false
                    activity.loadingMore=false
                }
            }
        }

        // Every selection that passed the early return increments this counter and logs the swipe.
        activity.fragmentBackNumber++
        EventAgent.logEvent(
            eventName = "preview_swipe_top_bottom",
            params = bundleOf("type" to activity.mediaType, "data" to activity.getContentKey())
        )
        PreviewHooks.onPageSwiped?.invoke()
        AppLogger.log(PreviewEvent(1))

    }

    private fun crossAreaShowToast(){
        ToastHelper.showResText(
            R.string.playlist_end
        )
    }
}
