package selnevia.instagram.video.downloader.photo.zenroto

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.media.TaskItemWrapper
import app.playcontrol.PlayerHolder
import app.ui.binding.AbstractFullScreenBinding
import app.zenroto.ui.ZenroToFragment
import com.synerix.android.downloads.db.LinkInfo
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import zenroto.InfoChangeListener
import zenroto.MediaSource
import zenroto.PreviewPageChangeListener
import zenroto.PreviewTouchListener
import zenroto.WallpaperResultCallback

/**
 * The full-screen preview: one page per item of the [MediaSource] it was started with, swiped
 * vertically. Each page is a [ZenroToFragment] that shows and plays the item's media.
 */
class ZenroToActivity : BaseCompatActivity() {

    companion object {
        /**
         * The source the next preview opens. It is handed over through this field rather than the
         * intent, so it must be set before the activity starts; onCreate takes it and clears it.
         */
        @JvmField
        var K: MediaSource? = null

        /** [K], under the name some callers use. */
        var pendingData: MediaSource?
            get() = K
            set(value) {
                K = value
            }

        /** The media URL of the last ringtone or wallpaper request that went to a permission page. */
        var pendingWallpaperUrl: String? = null

        /** Opens the preview on [source]; [from] is the screen that opens it, sent with the events. */
        fun start(context: Context, source: MediaSource, from: String) {
            K = source
            context.startActivity(Intent(context, ZenroToActivity::class.java).putExtra("from", from))
        }

        /** The same as [start]. */
        fun launch(context: Context, source: MediaSource, from: String) {
            start(context, source, from)
        }
    }

    /** The same as [ZenroToActivity.start], for callers that go through a launcher. */
    object Launcher {
        fun start(context: Context, source: MediaSource, from: String) {
            ZenroToActivity.start(context, source, from)
        }
    }

    lateinit var binding: AbstractFullScreenBinding

    /** The player settings (speed, play mode) that every page shares. */
    val playerConfig: PlayerHolder = PlayerHolder.instance

    /** Opens the system pages for setting a live wallpaper or a ringtone; the result is toasted. */
    val wallpaperLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WallpaperResultCallback(this))

    /** Runs the delayed page work on the main thread; cleared when the activity goes. */
    val enhanceHandler = Handler(Looper.getMainLooper())

    var mediaSource: MediaSource? = null

    /** The screen that opened the preview ("History", "HomeTask"...), the "type" of its events. */
    var mediaType: String = ""

    /** One fragment per item of [mediaSource], in item order. */
    var pages: MutableList<Fragment>? = null

    /** The link item the current page shows. */
    var currentInfo: LinkInfo? = null

    /** The y where the current move started, -1 when no move is going on. */
    var startY = -1f

    /** True when the finger moved up during the last move, i.e. towards the next page. */
    var flingOfRecent = false

    /** The pager's last scroll state. */
    var scrollState = ViewPager2.SCROLL_STATE_IDLE

    /** Set while the page the preview opened at still has to go through its first selection. */
    var selectionPending = false

    /** Set when an item's media changed (an audio was extracted), so the next selection refreshes. */
    var mediaModified = false

    /** Whether the source may still give more items when the last pages come near. */
    var loadMore = true

    /** Set while more items are being loaded. */
    var loadingMore = false

    /** How many pages were swiped through. */
    var fragmentBackNumber = 0

    /** How many pages were swiped through, sent with the download events. */
    val slideNum: Int
        get() = fragmentBackNumber

    /** Set when the music controls moved to another page. */
    var actionDown = false

    /** The page music playback was paused at; the music controls only move while it is 0. */
    var currentPausedPos = 0

    private val infoChangeListener = object : InfoChangeListener {
        override fun invoke(changed: Boolean) {
            // An extraction finished on the current page: its item got an audio task.
            if (changed) {
                mediaModified = true
            }
        }
    }

    private val pagesAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages?.size ?: 0

            override fun createFragment(position: Int): Fragment = pages!![position]
        }
    }

    fun getActivityBinding(): AbstractFullScreenBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = K
        K = null
        // Without a source (the process was recreated) there is nothing to show.
        if (source == null) {
            finish()
            return
        }
        mediaSource = source
        mediaType = intent.getStringExtra("from").orEmpty()
        binding = DataBindingUtil.setContentView(this, R.layout.full_screen)
        binding.ivBack.setOnClickListener { finish() }

        val items = source.items ?: source.buildItems().also { source.items = it }
        pages = items.mapTo(ArrayList<Fragment>()) { createPage(it) }
        selectionPending = true

        binding.vpMain.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = pagesAdapter
            registerOnPageChangeCallback(PreviewPageChangeListener(this@ZenroToActivity))
            (getChildAt(0) as? RecyclerView)?.setOnTouchListener(PreviewTouchListener(this@ZenroToActivity))
            // getCount is the position the source opens at; out of range falls back to the first.
            val start = source.getCount()
            setCurrentItem(if (start in items.indices) start else 0, false)
        }
    }

    private fun createPage(item: TaskItemWrapper): Fragment = ZenroToFragment(this, item, mediaType, this, this)

    /**
     * Gives the current page the listener for its media changes, which also starts its playback.
     */
    fun refreshPageState(attach: Boolean) {
        if (!attach) return
        val page = pages?.getOrNull(binding.vpMain.currentItem) as? ZenroToFragment ?: return
        page.presenter.setInfoChangeListener(infoChangeListener)
    }

    /** Shows which page of how many is on screen; the first selection is done with it. */
    fun bindPageCount(currentPage: Fragment?) {
        selectionPending = false
        val all = pages ?: return
        val index = all.indexOf(currentPage)
        binding.tvFullScreen.text = if (index >= 0 && all.size > 1) "${index + 1}/${all.size}" else ""
    }

    /** The key of the current page's item, sent as the "data" of the preview events. */
    fun getContentKey(): String {
        val page = pages?.getOrNull(binding.vpMain.currentItem) as? ZenroToFragment
        return page?.previewData?.taskVO?.mediaInfo?.source.orEmpty()
    }

    /**
     * Adds a page for each item the source loaded since the pages were made. More items are asked
     * for again only when this call added some.
     */
    fun refreshPages() {
        val all = pages ?: return
        val items = mediaSource?.items ?: return
        val before = all.size
        for (index in before until items.size) {
            all.add(createPage(items[index]))
        }
        if (all.size > before) {
            pagesAdapter.notifyItemRangeInserted(before, all.size - before)
            loadMore = true
        }
    }

    /** The music controls' next button: the next page, from the last back to the first. */
    fun playNextMusic() {
        actionDown = true
        if (currentPausedPos == 0) {
            val itemCount = binding.vpMain.adapter?.itemCount ?: 0
            if (itemCount > 0) {
                binding.vpMain.setCurrentItem((binding.vpMain.currentItem + 1) % itemCount, false)
            }
        }
    }

    /** Shows or hides the top bar (back button and page count) over the pages. */
    fun setOverlayVisible(visible: Boolean) {
        binding.clTopLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Turns the screen to landscape, where the current video plays full screen. */
    fun requestLandscape() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onDestroy() {
        enhanceHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
