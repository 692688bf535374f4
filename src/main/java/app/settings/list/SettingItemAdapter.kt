/*
 * Maps each ListEntry in items to one of three row kinds: LINE becomes a divider, APP_VERSION an
 * info row, and every other entry an action row. Action rows are filled entirely from the entry's
 * fields: icon and tint, title, description, badges, end image, toggle and right-side text.
 * Action-row clicks and toggle changes go to ItemClickListener and SwitchCheckListener. Both look
 * the entry up again in items by adapter position and report to listener, so items must match what
 * the list currently shows. Info rows register InfoItemClickListener.
 */
package app.settings.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LayoutCtaLineItemBinding
import app.ui.binding.SettingItemBinding
import app.ui.binding.TitleBaseBinding
import app.ui.handlers.SettingClickHandler
import click.throttle.ThemeUtils
import instagram.video.downloader.story.saver.ig.R

class SettingItemAdapter internal constructor(val items: ArrayList<ListEntry>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While null, ItemClickListener and SwitchCheckListener ignore every event.
     */
    var listener: SettingClickHandler? = null

    inner class ActionViewHolder(val binding: SettingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            ThemeUtils.setTrackedClickListener(500, ItemClickListener(this, this@SettingItemAdapter), itemView)
            // Touch is disabled at creation; each bind then sets it from the entry's
            // switchTouchAble.
            binding.toggleSwitch.isTouchSwitch = false
        }
    }

    inner class LineViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class InfoViewHolder(val binding: TitleBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            ThemeUtils.setTrackedClickListener(500, InfoItemClickListener(this@SettingItemAdapter, this), itemView)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The codes 1, 2 and 3 must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            ListEntry.LINE -> 1
            ListEntry.APP_VERSION -> 3
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ActionViewHolder -> {
                val cta = items[position]
                val binding = holder.binding
                val iconPrimaryView = binding.iconSecondary
                val toggleSwitch = binding.toggleSwitch
                val iconSecondaryView = binding.ivEndImage
                val endDesc = binding.tvDesc
                // Every visual property is set on each bind, because recycled holders keep the
                // state of the previous entry.
                iconPrimaryView.setImageResource(cta.drawableResId)
                if (cta.drawableTint) {
                    iconPrimaryView.setColorFilter(
                        ThemeUtils.getThemeColor(holder.itemView.context, R.attr.common_light_000000)
                    )
                } else {
                    iconPrimaryView.clearColorFilter()
                }
                // A non-empty titleStr wins over titleResId; both null and "" fall back to the
                // resource.
                binding.labelTertiary.text = cta.titleStr?.takeIf { it.isNotEmpty() }
                    ?: holder.itemView.context.getString(cta.titleResId)
                // descRedId takes precedence and -1 means unset. For example, descRedId -1 with
                // desc "" hides the description; descRedId -1 with desc "x" shows "x".
                when {
                    cta.descRedId != -1 -> {
                        endDesc.text = endDesc.context.getString(cta.descRedId)
                        endDesc.visibility = View.VISIBLE
                    }

                    cta.desc.isNotEmpty() -> {
                        endDesc.text = cta.desc
                        if (cta.desc.isNotEmpty()) {
                            endDesc.visibility = View.VISIBLE
                        } else {
                            endDesc.visibility = View.GONE
                        }
                    }

                    else -> {
                        endDesc.visibility = View.GONE
                    }
                }

                binding.ivAdFlag.apply {
                    if (cta.isAd) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }

                binding.viewRedDot.apply {
                    if (cta.isShowDot) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }

                binding.ivVipFlag.apply {
                    if (cta.isVipRight) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }

                // -1 means no end image. The tint below is applied separately, even when the image
                // is hidden.
                if (cta.endImageRedId != -1) {
                    iconSecondaryView.visibility = View.VISIBLE
                    iconSecondaryView.setImageResource(cta.endImageRedId)
                } else {
                    iconSecondaryView.visibility = View.GONE
                }
                if (cta.endDrawableTint) {
                    iconSecondaryView.setColorFilter(
                        ThemeUtils.getThemeColor(holder.itemView.context, R.attr.common_light_000000)
                    )
                } else {
                    iconSecondaryView.clearColorFilter()
                }
                toggleSwitch.apply {
                    isTouchSwitch = cta.switchTouchAble
                    // NO_USE hides the switch; UNCHECKED and CHECKED both show it.
                    if (cta.checkStatus != CheckStatus.NO_USE) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                    // Clears the listener before isChecked is set. Otherwise setting the value on
                    // a recycled view would fire SwitchCheckListener and could run the
                    // auto-download side effects.
                    setOnCheckedChangeListener(null)
                    isChecked = cta.checkStatus == CheckStatus.CHECKED
                    setOnCheckedChangeListener(
                        SwitchCheckListener(
                            holder = holder,
                            adapter = this@SettingItemAdapter
                        )
                    )
                }
                val tvFreeSpaceFile = binding.labelSecondary
                tvFreeSpaceFile.apply {
                    // Hidden when empty or exactly "0.0". The text always gets "MB" appended, so
                    // "12.5" shows as "12.5MB".
                    if (cta.rightText.isNotEmpty() && !cta.rightText.equals("0.0")) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                    text = cta.rightText + "MB"
                }
            }

            is InfoViewHolder -> {
                // Info rows use only desc and isShowDot; isShowDot controls the new-version tip.
                val cta = items[position]
                holder.binding.descView.text = cta.desc
                val tvNewVersionTips = holder.binding.tvNewVersionTips
                tvNewVersionTips.visibility = if (cta.isShowDot) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * Any view type other than 1 or 3 becomes an action row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val binding = LayoutCtaLineItemBinding.inflate(inflater, parent, false)
                LineViewHolder(binding.root)
            }

            3 -> {
                val binding = TitleBaseBinding.inflate(inflater, parent, false)
                InfoViewHolder(binding)
            }

            else -> {
                val binding = SettingItemBinding.inflate(inflater, parent, false)
                ActionViewHolder(binding)
            }
        }
    }
}
