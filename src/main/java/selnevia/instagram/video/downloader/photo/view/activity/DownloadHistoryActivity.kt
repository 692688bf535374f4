package selnevia.instagram.video.downloader.photo.view.activity

import app.download.EventAgent
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit

import databinding.DownloadHistoryActivityBinding

import dialog.SortDialog

import display.ScreenUtils

import history.HistoryFragment

import selnevia.instagram.video.downloader.photo.R

import logging.AppLogger as Logger
import com.android.now.uicomponent.base.BaseActivity
import ui.CloseClickListener
import ui.DeleteAllClickListener
import ui.EditModeListener
import ui.SelectAllClickListener
import ui.SelectCountListener

import util.click
import util.safeShow

class DownloadHistoryActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun updateCountText(activity: DownloadHistoryActivity, count: Int) {
            activity.binding.tvDeleteAll.text = activity.getString(R.string.str_delete_histories_count, count)
            // An empty selection resets the button to "select all".
            if (count == 0 && !activity.selectAll) {
                activity.selectAll = true
                activity.updateSelectAllText()
            }
        }
    }

    private val historyFragment = lazy { HistoryFragment() }
    fun getHistoryFragment() = historyFragment.value

    var selectAll = true
    var lastMenuToggleTime = 0L
    lateinit var binding: DownloadHistoryActivityBinding

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        Logger.e { "DownloadHistoryTT:: onSaveInstanceState: outState: $outState" }
    }

    /**
     * Skipping super also leaves view state unrestored.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        Logger.e { "DownloadHistoryTT:: onRestoreInstanceState: savedInstanceState: $savedInstanceState" }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.action
        // The shared 200 ms gap stops the tap that closes the menu here from reopening it in the
        // options click handler, which fires later on this same ACTION_UP.
        if (action == MotionEvent.ACTION_UP && System.currentTimeMillis() - lastMenuToggleTime > 200 && binding.cardOptions.isVisible) {
            binding.cardOptions.isGone = true
            lastMenuToggleTime = System.currentTimeMillis()
        }
        // The event always passes on, so a tap outside closes the menu and still reaches its
        // target.
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back only closes an open menu and is consumed; otherwise it acts as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.cardOptions.isVisible) {
            binding.cardOptions.isGone = true
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.download_history_activity)
        binding.lifecycleOwner = this

        EventAgent.logEvent("download_history_show", null)

        Logger.e { "DownloadHistoryTT:: onCreate: savedInstanceState: $savedInstanceState" }

        // Allowing state loss keeps the commit from throwing once state has been saved.
        supportFragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            add(R.id.homeFragmentContainer, getHistoryFragment())
        }

        setupStatusBar {
            binding.statusHolder.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ScreenUtils.getStatusBarHeight()
            }
        }

        binding.ivBack click {
            finish()
        }

        binding.ivOptions click {
            if (System.currentTimeMillis() - lastMenuToggleTime > 200) {
                val menuView = binding.cardOptions
                // Toggles the menu: shown becomes hidden and hidden becomes shown.
                menuView.isGone = menuView.isVisible
                if (menuView.isVisible) {
                    EventAgent.logEvent("more_menu_show", null)
                }
                lastMenuToggleTime = System.currentTimeMillis()
            }
        }

        binding.tvOptionsSort click {
            EventAgent.logEvent("more_menu_switch_sort_click", null)
            safeShow(SortDialog(this@DownloadHistoryActivity, SortSelector(this@DownloadHistoryActivity), getHistoryFragment().sortOrder))
        }

        binding.tvOptionsDelete click {
            EventAgent.logEvent("more_menu_batch_delete_click", null)
            val fragment = getHistoryFragment()
            // Edit mode is entered only while the fragment is attached.
            if (fragment.isAdded && fragment.activity != null) {
                fragment.onEditModeChange?.invoke(true)
                fragment.historyList.adapter?.setEditMode(true)
            }
        }

        getHistoryFragment().onSelectCountChange = SelectCountListener(this)

        getHistoryFragment().onEditModeChange = EditModeListener(this)

        binding.ivClose click CloseClickListener(this)

        binding.tvDeleteAll click DeleteAllClickListener(this)

        binding.tvSelectAll click SelectAllClickListener(this)

        // Sets the initial label from selectAll, which starts true.
        updateSelectAllText()
    }

    fun updateSelectAllText() {
        binding.tvSelectAll.text = getString(if (selectAll) R.string.str_select_all else R.string.str_cancel_all)
    }
}
