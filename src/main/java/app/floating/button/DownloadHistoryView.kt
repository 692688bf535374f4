/*
 * Builds the floating overlay panel that shows a horizontal strip of download history, the app
 * shortcuts and a bottom Compose component. Construction inflates the binding, wires the click
 * listeners to nullable callback properties, and starts the VIP visibility and view state
 * collectors. Attaching to the window moves its own lifecycle owner to STARTED, refreshes the
 * open-app row and starts the history subscription. Detaching moves the lifecycle owner back to
 * CREATED.
 */
package app.floating.button

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.floating3.MediaAdapter
import app.floating.model.ItemType
import app.floating.viewmodel.FloatingWindowState
import app.floating2.FloatingWindowViewModel
import app.theme.AppTheme
import app.ui.binding.HomeBindingBase
import app.ui.common.SpaceItemDecoration
import app.ui.common.ViewLifecycleOwner
import app.timeline2.InsUpUser
import purchase.VipManager
import com.tradplus.ads.core.R as TradPlusR
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService
import kotlinx.coroutines.launch

/**
 * The layout's context comes from service.overlayView rather than from an activity.
 */
class DownloadHistoryView(
    val service: FloatingWindowService,
    val viewModel: FloatingWindowViewModel,
    val action: (ItemType, ItemType, Boolean) -> Unit,
) : ConstraintLayout(service.overlayView) {

    val binding: HomeBindingBase
    /**
     * This owner stands in for a lifecycle owner, and the attach and detach callbacks below move
     * its state.
     */
    val lifecycleOwner = ViewLifecycleOwner()

    val historyAdapter: MediaAdapter

    /**
     * Every callback starts as null, and a tap does nothing until the owner assigns one.
     */
    var onOpenInsClickAction: (() -> Unit)? = null
    var onBuyVipAction: ((String) -> Unit)? = null
    var onClickUserAction: ((InsUpUser) -> Unit)? = null
    var onCloseClickAction: (() -> Unit)? = null
    var onHowToUseClickAction: (() -> Unit)? = null
    var onVipClickAction: (() -> Unit)? = null
    var onSeeMoreClickAction: (() -> Unit)? = null
    var onOpenAppClickAction: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = HomeBindingBase.inflate(inflater, this, true)

        val recyclerView = binding.rvHistory
        // The not-null assertion throws if the inflated layout has no cvBottomComponent.
        val composeView = findViewById<ComposeView>(R.id.cvBottomComponent)!!
        composeView.setContent { AppTheme.ProvideAppTheme { BottomComponent(this) } }

        binding.tvOpenApp.text = context.getString(R.string.open_xx, context.getString(TradPlusR.string.app_name))

        binding.llOpenApp.setOnClickListener { onOpenAppClickAction?.invoke() }
        binding.ivClose.setOnClickListener { onCloseClickAction?.invoke() }
        binding.ivHowToUse.setOnClickListener { onHowToUseClickAction?.invoke() }
        binding.icOpenIns.setOnClickListener { onOpenInsClickAction?.invoke() }

        val ivVip: AppCompatImageView = binding.ivVip
        ivVip.setOnClickListener { onVipClickAction?.invoke() }
        // The observer runs in the view model's scope, so it lives as long as the view model, not
        // the view; the line after it sets the initial visibility from the current entitlement.
        viewModel.viewModelScope.launch { observeVipState(ivVip) }
        ivVip.visibility = if (!VipManager.hasPremiumEntitlement()) View.VISIBLE else View.GONE

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // With no item animator, history updates redraw without change animations.
        recyclerView.itemAnimator = null

        val adapter = MediaAdapter(service, context, action)
        historyAdapter = adapter

        // 8dp gap between history items
        val spacing = (8f * context.resources.displayMetrics.density + 0.5f).toInt()
        recyclerView.addItemDecoration(SpaceItemDecoration(spacing))
        recyclerView.adapter = adapter

        lifecycleOwner.lifecycleScope.launch { collectViewState(this@DownloadHistoryView) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // STARTED lets the lifecycleScope collectors run while the panel is on screen.
        lifecycleOwner.lifecycleRegistry.currentState = Lifecycle.State.STARTED

        // The open-app row is re-evaluated on each attach, so it can change between showings of
        // the overlay.
        val hideOpenApp = FloatingWindowState.shouldHideOpenApp()
        if (hideOpenApp) {
            binding.llOpenApp.visibility = View.GONE
        } else {
            binding.llOpenApp.visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivAppIcon)!!.setImageResource(R.mipmap.ic_launcher_compose)
            binding.tvOpenApp.text = context.getString(R.string.open_xx, context.getString(TradPlusR.string.app_name))
            binding.llOpenApp.setOnClickListener { onOpenAppClickAction?.invoke() }
        }
        // A new history subscription is launched on each attach, inside the lifecycle owner's
        // scope.
        lifecycleOwner.lifecycleScope.launch { subscribeHistory(this@DownloadHistoryView) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Returning to CREATED, not DESTROYED, keeps the owner usable for the next attach.
        lifecycleOwner.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }
}
