/*
 * Backs the download list RecyclerView with task rows and at most one ad row. setTasks rebuilds
 * items from tasks and may insert an ad holder. getItemViewType reads each holder's enabled flag,
 * and the create and bind methods build and fill the matching holder. Until setTasks runs, items
 * is empty and tasks is null.
 */
package app.download.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.adregistry.AdRegistry
import ads.family.AdBannerInfo
import app.advert.AdvertHelper
import app.download4.DownloadTask
import app.downloading.ActionDispatcher
import logging.AppLogger
import ads.banner2.BannerAd
import com.synerix.android.downloader.valbefen.custom.FamilyCustom
import databinding.ItemDownloadAdBinding
import databinding.ItemDownloadGridBinding
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer
import purchase.hasAnyEntitlement
import purchase.purchaseCache

class DownloadListAdapter(
    private val activity: AppCompatActivity,
    @JvmField val insType: String,
    private val layoutType: String,
    private val onTaskClick: TaskCallback,
    private val onTaskAction: TaskActionHandler,
    private val onItemAction: FunctionDispatcher,
    private val checkedListener: CompoundButton.OnCheckedChangeListener?,
    private val itemListener: DeferredActionInvoker
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only real tasks, while items also holds the ad, so past the ad slot an index in items
     * is one higher than the same task's index here.
     */
    @JvmField var tasks: ArrayList<DownloadTask>? = null
    var selectMode: Boolean = false
        private set
    var allSelected: Boolean = false

    val items = ArrayList<DownloadTaskHolder>()
    /**
     * setTasks only ANDs this with the entitlement check, so once it is false that method never
     * turns it true again.
     */
    @JvmField var showAd = true
    @JvmField var sortType: String = "sort_by_time"
    private val adInfo: AdBannerInfo?
    override fun getItemCount(): Int = items.size
    /**
     * Type 2 is the ad row, whose holder is built with enabled set to true; task rows and
     * out-of-range positions give 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.getOrNull(position)?.enabled == true) {
            2
        } else {
            1
        }
    }

    /**
     * Takes the first banner for the download-list slot, or null when there is none or an
     * entitlement is present.
     */
    init {
        // Preparation for ads. Fetching data here.
        adInfo = AdRegistry.getAvailableAd("ad_item_download_list")?.adsInfoList?.firstOrNull()?.takeIf {
            !hasAnyEntitlement()
        }

        // Reruns the refresh action for this adapter on each purchase cache change while the
        // activity lives.
        purchaseCache.observe(activity) { TaskListRefreshAction(this).invoke(it) }
    }

    fun setTasks(sortType: String, tasks: ArrayList<DownloadTask>) {
        AppLogger.log(SetDataLogMessage(this, tasks))
        this.tasks = tasks
        this.sortType = sortType
        items.clear()
        items.addAll(tasks.map {
            DownloadTaskHolder(it, false, null)
        })
        showAd = showAd && !hasAnyEntitlement()
        if (showAd) {
            val adHolder = DownloadTaskHolder(null, true, adInfo)
            val size = items.size
            // Grid layout needs two tasks and puts the ad at index 2, while list layout needs one
            // and uses index 1. With 5 tasks in grid layout, items becomes task, task, ad, task,
            // task, task.
            if (layoutType == "layout_grid") {
                if (size > 1) {
                    items.add(2, adHolder)
                }
            } else {
                if (size > 0) {
                    items.add(1, adHolder)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun changeSelectMode(select: Boolean) {
        if (this.selectMode != select) {
            this.selectMode = select
            this.allSelected = false
            // Entering select mode marks every task selected, and leaving it clears them. Both
            // uncheck every task.
            tasks?.forEach {
                it.isSelected = select
                it.isChecked = false
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every non-ad type inflates the grid item layout, whatever layoutType is.
        if (viewType == 2) {
            val binding = ItemDownloadAdBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AdViewHolder(binding.root)
        }
        return TaskGridViewHolder(
            ItemDownloadGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root,
            activity,
            insType,
            onTaskClick,
            onTaskAction,
            onItemAction,
            checkedListener,
            itemListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is TaskGridViewHolder) {
            val task = item.task
            if (task != null) {
                // position counts the ad, so in grid layout the task at tasks[2] binds with
                // position 3.
                holder.bind(task, sortType, position)
            }
        }
        if (holder is AdViewHolder) {
            val adInfo = item.taskInfo
            AppLogger.log(ActionDispatcher(adInfo, 2))
            // Rebinds only when the ad info changes. With null info, boundAdInfo stays null, so
            // the fallback runs again on every bind.
            if (holder.boundAdInfo == null || holder.boundAdInfo != adInfo) {
                holder.boundAdInfo = adInfo
                if (adInfo != null) {
                    holder.valbeFenView.value.bind("ad_item_download_list", "DownloadList", adInfo)
                } else {
                    // 8 is View.GONE. Both custom views are hidden, and the shared banner from
                    // AdvertHelper.adState goes to the container instead.
                    holder.valbeFenView.value.visibility = 8
                    holder.placeholderView.value.visibility = 8
                    holder.bannerContainer.value.d(
                        AdvertHelper.adState.value as BannerAd?,
                        "BannerValbeFen",
                        AdVisibilityController(holder)
                    )
                }
            }
        }
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val valbeFenView = lazy { itemView.findViewById<FamilyCustom>(R.id.valbeFen) }

        val placeholderView = lazy { itemView.findViewById<View>(R.id.valbeFenPlaceholder) }

        val bannerContainer = lazy { itemView.findViewById<CustomBannerAdContainer>(R.id.adBannerContainer) }

        val extraView = lazy { itemView.findViewById<View>(R.id.valbeFenExtra) }

        var boundAdInfo: AdBannerInfo? = null

        init {
            // Reading value forces the lookup, so the close handler is set as soon as the holder
            // is built.
            valbeFenView.value.setOnClose(ResetOrSplashAction(0, this, this@DownloadListAdapter))
        }
    }
}
