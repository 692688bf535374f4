/*
 * Hosts the download history list as a child fragment and builds the screen around it: a toolbar,
 * a select-all label and a Compose bottom bar shown during multi-selection. The layout depends on
 * isStandalone. Inside MainActivity it keeps bottom padding and shows the logo. Elsewhere it shows
 * the back button and title, and the corner icon finishes the activity. The list fragment reports
 * tab changes and selection-mode changes through callbacks set in onViewCreated. These callbacks
 * refresh the label and cross-fade the toolbar and bottom bar. Menu clicks go to MenuClickLambda
 * and select-all clicks go to SelectAllClickHandler, each given this fragment.
 */
package app.ui.actions

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.core.ScreenMetrics
import app.download.EventAgent
import app.skin.AppDispatchers
import app.ui.base.BaseFragment
import app.ui.binding.MainBinding
import app.view.setOnClick
import app.viewmodel.HostViewModel
import com.blankj.utilcode.util.SizeUtils
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlinx.coroutines.launch

class DownloadContainerWrapper : BaseFragment(4) {

    lateinit var binding: MainBinding
    private val viewModel by activityViewModels<HostViewModel>()
    var sortPanel: DownloadOperatePopup? = null
    /**
     * The list fragment is created once and shares this fragment's arguments bundle, so values
     * such as from reach the list as well.
     */
    val contentFragment by lazy { DownloadHistoryFragment().apply { arguments = this@DownloadContainerWrapper.arguments } }
    /**
     * Evaluated on first use, which comes in onViewCreated once an activity is attached. Before
     * that, requireActivity would throw.
     */
    val isStandalone by lazy { requireActivity() !is MainActivity }
    /**
     * True shows select all and false shows deselect all. Nothing in this class changes it, so
     * updateSelectAllText must be called after any change.
     */
    var isSelectAll = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        // Reading the delegate forces the activity-scoped HostViewModel to be created now rather
        // than at first real use.
        viewModel
        EventAgent.logEvent(
            "download_history_show", bundleOf(
                "from" to arguments?.getString("from")
            )
        )

        //调整页面
        binding.divider.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ScreenMetrics.getStatusBarHeight()
        }
        // When embedded, 56dp of bottom padding is added, about 147px at density 2.625. A
        // standalone screen gets none.
        binding.rootLayout.setPadding(0, 0, 0, if (isStandalone) 0 else SizeUtils.dp2px(56f))
        binding.backButton.isVisible = isStandalone
        binding.titleText.isVisible = isStandalone
        binding.logoImage.isVisible = !isStandalone

        binding.backButton.setOnClick {
            requireActivity().finish()
        }
        binding.closeImage.setOnClick {
            contentFragment.clearSelections()
        }
        binding.optionsButton.setOnClick {
            MenuClickLambda(0, this).invoke(it)
        }

        // The title divider shows only while skinState holds null. Collection runs in the
        // fragment's lifecycleScope, so it stops when the fragment is destroyed.
        lifecycleScope.launch {
            AppDispatchers.skinState.collect {
                binding.titleDivider.isVisible = it == null
            }
        }

        // Set up compose bottom bar
        binding.composeView.setContent {
            SlideBottomBar()
        }

        // Show the download list fragment
        childFragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            replace(R.id.fragmentContainer, contentFragment)
        }
        contentFragment.onTabChanged = {
            updateSelectAllText()
        }
        // Toggle toolbar and bottom bar when selection mode changes
        contentFragment.onSelectionModeChanged = { selectionMode -> SelectionBarVisibilityHandler(this).invoke(selectionMode)
            if (selectionMode) {
                // Fade out toolbar, fade in selection bottom bar (compose)
                ObjectAnimator.ofFloat(binding.toolbar.root, View.ALPHA, 0f).start()
                // Entering selection mode fades the toolbar and divider out and the bar in. The
                // bar is made visible at once so its fade-in can be seen.
                ObjectAnimator.ofFloat(binding.composeView, View.ALPHA, 1f).start()
                binding.composeView.isVisible = true
                ObjectAnimator.ofFloat(binding.divider, View.ALPHA, 0f).start()
                // clearAnimation cancels only view Animations, not the ObjectAnimators just
                // started, so the fades keep running.
                binding.toolbar.root.clearAnimation()
                binding.composeView.clearAnimation()
                binding.divider.clearAnimation()
            } else {
                // Fade in toolbar, fade out selection bottom bar
                ObjectAnimator.ofFloat(binding.toolbar.root, View.ALPHA, 1f).start()
                ObjectAnimator.ofFloat(binding.composeView, View.ALPHA, 0f).start()
                // The bar is hidden right away on exit, so its fade-out never shows.
                binding.composeView.isVisible = false
                ObjectAnimator.ofFloat(binding.divider, View.ALPHA, 1f).start()
                binding.composeView.clearAnimation()
            }
        }
        binding.selectAllIcon.setOnClick {
            // The stored popup reference is dropped before either branch runs.
            sortPanel = null
            if (isStandalone) {
                requireActivity().finish()
            } else {
                // The options popup (sort, multi-select) opens under the icon.
                MenuClickLambda(0, this@DownloadContainerWrapper).invoke(it)
            }
        }

        // Select all click handler
        binding.selectAllText.setOnClick {
            SelectAllClickHandler(this, 0).invoke(it)
        }

        // Toolbar top bar: close exits selection, more opens options popup
        with(binding.toolbar) {
            closeImage.setOnClick {
                contentFragment.clearSelections()
            }
            moreImage.setOnClick {
                MenuClickLambda(0, this@DownloadContainerWrapper).invoke(moreImage)
            }
        }

        // Sets the first label from isSelectAll before any tab callback fires.
        updateSelectAllText()

        //传递刷新事件
        if (arguments?.getString("from") == "cloud_box") {
            // Opened from cloud_box, the list is asked to refresh 500 ms after setup. The request
            // is posted on the container view, so it runs on the main thread.
            binding.fragmentContainer.postDelayed({
                contentFragment.topRefreshDate()
            }, 500)
        }
    }

    fun updateSelectAllText() {
        binding.selectAllText.text = getString(
            if (isSelectAll) R.string.select_all else R.string.deselect_all
        )
    }
}
