/*
 * Shows a horizontal list of recommended users, built from a remote config string. loadConfig
 * parses that string into the shared companion list and three placement flags. show binds whatever
 * that list holds at that moment to the view's RecyclerView and logs a display event. On an item
 * click, it logs a click event and opens PersonalActivity with the clicked item.
 */
package selnevia.instagram.video.downloader.photo.view.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import ay.RecommendUserFactory

import cw.PersonalArgs
import cw.SpacingItemDecoration

import selnevia.instagram.video.downloader.photo.personal.PersonalActivity

import org.json.JSONObject

import app.core.RemoteConfig

import app.analytics.Analytics

import tv.RecommendAdapter

import yr.LayoutUpListBinding

import yu.DatabaseHolder

import logging.AppLogger as Logger
import zu.RecommendUser

class RecommendUpListView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    val binding = LayoutUpListBinding.inflate(LayoutInflater.from(context))
    private lateinit var activity: Activity

    init {
        // -1 and -2 are the ViewGroup.LayoutParams values MATCH_PARENT and WRAP_CONTENT, so the
        // inflated layout fills the width and wraps its content's height.
        addView(binding.root, -1, -2)
    }

    fun show(
        activity: Activity,
        from: String,
        showHotCreator: Boolean,
        horizontalSpace: Float,
        verticalSpace: Float
    ) {
        this.activity = activity
        with(binding) {
            // The adapter gets the shared companion list, so every instance shows the same users;
            // from is passed on to both analytics events and to PersonalActivity.launch.
            recyclerHotCreator.adapter =
                RecommendAdapter(recommendUpList, showHotCreator) {
                    Analytics.logEvent(
                        "hot_create_click_item",
                        bundleOf("from" to from)
                    )
                    PersonalActivity.launch(
                        activity, PersonalArgs(it), from
                    )
                }
            recyclerHotCreator.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            recyclerHotCreator.setHasFixedSize(true)
            // addItemDecoration appends, so each call of show adds one more spacing decoration;
            // the spacings arrive in dp and are turned into pixels here.
            recyclerHotCreator.addItemDecoration(
                SpacingItemDecoration(horizontalSpace.dp, verticalSpace.dp)
            )
        }
        Analytics.logEvent("hot_create_show", bundleOf("from" to from))
    }

    /**
     * Converts dp to whole pixels, rounding half up: 7f at density 1.5 gives 10.5 + 0.5 = 11.
     */
    private val Float.dp: Int get() = (this * context.resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        // The placement flags change only when loadConfig actually parses, so otherwise they keep
        // their last values.
        var hasDownloadInput = false
        var hasRecommend = false
        var hasSearch = false

        // Filled only by loadConfig and never cleared in this code, so once it holds any item,
        // later loads skip parsing.
        val recommendUpList = mutableListOf<RecommendUser>()

        fun loadConfig() {
            val configString = RemoteConfig.getString("recommend_up_list_config", "")
            // Parses only when nothing is loaded yet and the key has a value; an empty string
            // leaves the list and the flags untouched.
            if (recommendUpList.isEmpty() && configString.isNotEmpty()) {
                kotlin.runCatching {
                    val json = JSONObject(configString)
                    val showPositionArray = json.optJSONArray("showPosition")
                    val showPosition = mutableSetOf<String>()
                    showPositionArray?.let { array ->
                        for (i in 0 until array.length()) {
                            showPosition.add(array.optString(i))
                        }
                    }

                    with(recommendUpList) {
                        // Matches are exact strings: showPosition ["Search"] sets hasSearch true
                        // and the other two false, and a missing array sets all three false.
                        hasDownloadInput = showPosition.contains("DownloadInput")
                        hasRecommend = showPosition.contains("Recommend")
                        hasSearch = showPosition.contains("Search")

                        val dataArray = json.optJSONArray("data")
                        dataArray?.let {
                            for (i in 0 until dataArray.length()) {
                                val dataJson = dataArray.optJSONObject(i)
                                // Missing fields fall back to the org.json defaults, an empty
                                // string or 0 for fansCount; entries for which the factory returns
                                // null are not added.
                                RecommendUserFactory.create(
                                    DatabaseHolder.insTimelineDatabase.userDao,
                                    userName = dataJson.optString("userName"),
                                    userId = dataJson.optString("userId"),
                                    fullName = dataJson.optString("fullName"),
                                    profilePicUrl = dataJson.optString("profilePicUrl"),
                                    fansCount = dataJson.optLong("fansCount")
                                )?.let {
                                    add(it)
                                }
                            }
                        }
                    }
                }.onFailure {
                    it.printStackTrace()
                }
            }

            Logger.d { "init: recommendUpList: $recommendUpList" }
        }
    }
}
