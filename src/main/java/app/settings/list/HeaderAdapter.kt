/*
 * Renders the settings drawer header as a single-row RecyclerView list. The header holds a
 * membership card, a non-member product card, an event entry and a recommend entry. The view
 * holder wires each area's click listener through ThemeUtils.setTrackedClickListener and computes
 * the membership layout once, at construction. onBindViewHolder refreshes only the event and
 * recommend rows and their red dots, and stores the bound holder in headerHolder. To show a later
 * membership change, updatePremiumState must be called on that stored holder again.
 */
package app.settings.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.WebViewPrivacyAction
import app.download.ui2.ClickHandler
import app.entitlement.isActive
import app.event.EventConfigLoader
import app.membercenter.ui.MemberUtils
import app.ui.binding.LayoutDrawerHeaderBinding
import app.ui.handlers.DrawerCtaHandler
import app.viewext.onClick
import click.throttle.ThemeUtils
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel
import purchase.hasAnyEntitlement

class HeaderAdapter(
    val activity: SettingActivity,
    val callback: DrawerCtaHandler,
    detailAction: WebViewPrivacyAction,
    val viewModel: SettingsViewModel
) : RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder>() {
    /** Assigned in onBindViewHolder; null until the first bind. */
    var headerHolder: HeaderViewHolder? = null

    /**
     * Each click listener receives the enclosing adapter, not the holder. So the listeners depend
     * on adapter state rather than on this holder's position.
     */
    inner class HeaderViewHolder(val binding: LayoutDrawerHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Membership layout is set here and not in onBindViewHolder, so a rebind alone does
            // not refresh it.
            updatePremiumState()

            // 点击升级或已经升级为会员的卡片
            ThemeUtils.setTrackedClickListener(
                500,
                MemberCardClickListener(
                    this@HeaderAdapter
                ),
                binding.clPremium
            )

            // 非会员底部的卡片点击
            ThemeUtils.setTrackedClickListener(
                500,
                PremiumClickListener(
                    this@HeaderAdapter
                ),
                binding.viewNotVip
            )

            ThemeUtils.setTrackedClickListener(
                500,
                ActivityClickListener(
                    this@HeaderAdapter
                ),
                binding.llActivity
            )

            ThemeUtils.setTrackedClickListener(
                500,
                RecommendClickListener(
                    this@HeaderAdapter
                ),
                binding.flRecommend
            )
        }

        /**
         * Membership is decided by hasAnyEntitlement(), while title, expiry text and upgrade
         * visibility read entitlementFlow.value. The two sources can disagree, for example when
         * the flow value is still null. Members get the card plus llVip; non-members get
         * viewNotVip and the card is hidden.
         */
        fun updatePremiumState() {
            val viewModel = viewModel
            binding.apply {
                val clPremium = clPremium
                val tvUpgradeVip = tvUpgradeVip
                val tvTitle = tvMembershipTitle
                val tvDesc = tvPremiumDesc
                val llNotVip = llNotVip
                val llVip = llVip
                val justPurchased = viewNotVip
                // Membership comes from hasAnyEntitlement, but title, expiry and upgrade
                // visibility come from the billing data source's entitlement value.
                val isVip = hasAnyEntitlement()

                clPremium.visibility = View.VISIBLE
                if (isVip) {
                    clPremium.visibility = View.VISIBLE
                    llVip.visibility = View.VISIBLE
                    justPurchased.visibility = View.GONE
                    llNotVip.visibility = View.GONE

                    // A null entitlement value is passed through as a null entitlementsBean, and
                    // MemberUtils chooses the title resource from it.
                    tvTitle.text = itemView.context.getString(
                        MemberUtils.getMembershipTitleRes(
                            PurchaseManager.billingDataSource().entitlementFlow.value?.entitlementsBean
                        )
                    )

                    val memberExpiresModel = MemberUtils.toMemberExpires(
                        PurchaseManager.billingDataSource().entitlementFlow.value?.entitlementsBean
                    )
                    // With no expiry model the description is hidden rather than shown empty. This
                    // branch never sets it visible again.
                    if (memberExpiresModel != null) {
                        tvDesc.text = itemView.context.getString(
                            memberExpiresModel.descRes,
                            memberExpiresModel.extraDesc
                        )
                    } else {
                        tvDesc.visibility = View.GONE
                    }
                    // Shown only when the flow value exists and isActive() is true; a null value
                    // gives false, so the button is hidden.
                    tvUpgradeVip.isVisible =
                        PurchaseManager.billingDataSource().entitlementFlow.value?.isActive() ?: false
                    if (tvUpgradeVip.isVisible) {
                        // The click handler is attached only while the button is visible.
                        tvUpgradeVip.onClick(ClickHandler(this@HeaderAdapter, 1))
                    }
                } else {
                    // For non-members the product card is filled from the default product when one
                    // exists. If findDefaultProduct returns null, the card is still shown but is
                    // not rebound.
                    clPremium.visibility = View.GONE
                    justPurchased.visibility = View.VISIBLE
                    ProductConfig.findDefaultProduct()?.let { justPurchased.bindPremiumInfo(it) }
                    llVip.visibility = View.GONE
                    llNotVip.visibility = View.GONE
                }

                // Background and icon follow the same isVip flag as the branch above, so card
                // styling always matches the layout chosen.
                val clPremiumRes =
                    if (isVip) R.drawable.ins_member_btn_bg_ins2 else R.drawable.ins_premium_btn_bg
                clPremium.setBackgroundResource(clPremiumRes)

                val ivPremiumRes = if (isVip) R.drawable.ic_member_bling
                else R.drawable.ic_premium_remove_ad
                binding.ivPremiumIcon.setImageResource(ivPremiumRes)
            }
        }
    }

    override fun getItemCount(): Int {
        // The header is always exactly one row, whatever the data.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutDrawerHeaderBinding.inflate(inflater, parent, false)
        return HeaderViewHolder(binding)
    }


    /**
     * Keeps a reference to the latest bound holder so it can be reached from outside the adapter.
     */
    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        headerHolder = holder
        holder.binding.apply {
            // A null event list counts as no data, because the comparison is with true; an empty
            // list does the same.
            val hasActivityData = EventConfigLoader.loadEvents()?.isNotEmpty() == true

            llActivity.isVisible = hasActivityData

            // The activity dot needs both event data and ACTIVITY.isShowDot; the recommend dot
            // depends only on its own entry.
            viewActivityRedDot.isVisible = hasActivityData && ListEntry.ACTIVITY.isShowDot
            viewRecommendRedDot.isVisible = ListEntry.RECOMMEND_FRIENDS.isShowDot
        }
    }
}
