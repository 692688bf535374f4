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

/**
 * Hosts the download list either inside MainActivity or as a standalone screen; the toolbar views,
 * bottom padding and ivIns behaviour all depend on which.
 */
class DownloadContainerWrapper : BaseFragment(4) {

    private lateinit var binding: MainBinding
    private val viewModel by activityViewModels<HostViewModel>()
    private var sortPanel: DownloadOperatePopup? = null
    val contentFragment by lazy { InitPageFragmentFactory() }
    /**
     * Lazy because requireActivity() throws before the fragment is attached; it is first read in
     * onViewCreated.
     */
    val isStandalone by lazy { requireActivity() !is MainActivity }
    private var isSelectAll = true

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
        // Reading the property creates the activity-scoped HostViewModel now rather than on first
        // use.
        viewModel
        EventAgent.logEvent(
            "download_history_show", bundleOf(
                "from" to arguments?.getString("from")
            )
        )

        //调整页面
        binding.statusHolder.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ScreenMetrics.getStatusBarHeight()
        }
        // Bottom padding is applied only when embedded in MainActivity; a standalone screen gets
        // none.
        binding.rootLayout.setPadding(0, 0, 0, if (isStandalone) 0 else SizeUtils.dp2px(56f))
        binding.ivBack.isVisible = isStandalone
        binding.tvTitleText.isVisible = isStandalone
        binding.ivTitleLogo.isVisible = !isStandalone

        binding.ivBack.setOnClick {
            requireActivity().finish()
        }
        binding.ivClose.setOnClick {
            contentFragment.exitSelectionMode()
        }
        binding.ivOptions.setOnClick {
            contentFragment.showHistoryOptionsPopup(binding.ivOptions)
        }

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
            // allowStateLoss lets the transaction go through even after state was saved, at the
            // cost of not restoring it.
            setReorderingAllowed(true)
            replace(R.id.fragmentContainer, contentFragment)
        }
        // The commit is asynchronous, so these callbacks are set before the child fragment's view
        // exists.
        contentFragment.onTabChanged = {
            updateSelectAllText()
        }
        // Toggle toolbar and bottom bar when selection mode changes
        contentFragment.onSelectionModeChanged = { selectionMode ->
            if (selectionMode) {
                // Fade out toolbar, fade in selection bottom bar (compose)
                ObjectAnimator.ofFloat(binding.toolbar.root, View.ALPHA, 0f).start()
                ObjectAnimator.ofFloat(binding.composeView, View.ALPHA, 1f).start()
                ObjectAnimator.ofFloat(binding.statusHolder, View.ALPHA, 0f).start()
                binding.toolbar.root.clearAnimation()
                binding.composeView.clearAnimation()
                binding.statusHolder.clearAnimation()
            } else {
                // Fade in toolbar, fade out selection bottom bar
                ObjectAnimator.ofFloat(binding.toolbar.root, View.ALPHA, 1f).start()
                ObjectAnimator.ofFloat(binding.composeView, View.ALPHA, 0f).start()
                ObjectAnimator.ofFloat(binding.statusHolder, View.ALPHA, 1f).start()
                binding.composeView.clearAnimation()
            }
        }
        binding.ivIns.setOnClick {
            // Cleared first so a finishing standalone screen keeps no reference to an earlier
            // popup.
            sortPanel = null
            if (isStandalone) {
                requireActivity().finish()
            } else {
                // The list switches to SORT before the popup opens, and the popup gets the current
                // isSelectAll.
                contentFragment.selectTab(ListMode.SORT)
                sortPanel = DownloadOperatePopup()
                DownloadOperatePopup.show(
                    binding.ivIns,
                    childFragmentManager,
                    sortPanel!!,
                    isSelectAll
                )
            }
        }

        // Select all click handler
        binding.tvSelectAll.setOnClick {
            // The flag is flipped first so the label and the list both see the new value.
            isSelectAll = !isSelectAll
            updateSelectAllText()
            contentFragment.selectAll(isSelectAll)
        }

        // Toolbar top bar: close exits selection, more opens options popup
        with(binding.toolbar) {
            closeImage.setOnClick {
                contentFragment.exitSelectionMode()
            }
            moreImage.setOnClick {
                contentFragment.showOptionsPopup(moreImage)
            }
        }

        // Sets the initial label for isSelectAll = true before any tap or tab change.
        updateSelectAllText()

        //传递刷新事件
        if (arguments?.getString("from") == "cloud_box") {
            // Only when opened from "cloud_box": the refresh waits 500 ms after the view is set
            // up.
            binding.fragmentContainer.postDelayed({
                contentFragment.topRefreshDate()
            }, 500)
        }
    }

    /**
     * Label is select_all while isSelectAll is true, deselect_all otherwise; it also runs on every
     * tab change.
     */
    fun updateSelectAllText() {
        binding.tvSelectAll.text = getString(
            if (isSelectAll) R.string.select_all else R.string.deselect_all
        )
    }
}
