/*
 * Home-screen card promoting the premium purchase. bindPremiumInfo shows the regular guide block,
 * writes the price per time unit, and fills a ViewFlipper with ten generated purchase notices that
 * slide in every five seconds. The notices come from getFlipperViews, which gives each one an
 * avatar drawable from a lazily loaded list. setPremiumClickListener wires the same callback to
 * both the regular and the limited guide block.
 */
package selnevia.instagram.video.downloader.photo.advert.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.binding.RemoveAdsBinding
import click.setOnSafeClick
import com.blankj.utilcode.util.ColorUtils
import instagram.video.downloader.story.saver.ig.R
import app.paywall.model.SkuInfo
import app.paywall.model.getTimeUnit
import app.paywall.model.toSkuPackage
import home.ads.HomeBannerClickListener
import home.ads.PremiumAvatarsSupplier
import app.download.ScreenEdge
import app.download.AppUtil

class HomePremiumCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private val binding = RemoveAdsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Loaded on first access, which happens during the first getFlipperViews call.
     */
    private val flipperUserAvatars: List<Int> by lazy(PremiumAvatarsSupplier() as () -> List<Int>)

    fun bindPremiumInfo(skuInfo: SkuInfo) {
        isVisible = true

        skuInfo.toSkuPackage(false)

        binding.root.findViewById<View>(R.id.clVipGuideInfo).isVisible = true
        binding.root.findViewById<View>(R.id.clLimitVipGuideInfo).isVisible = false
        // Example: priceInfo "$4.99" with a unit string "week" gives "$4.99/week".
        binding.countDownText.text = "${skuInfo.priceInfo}/${skuInfo.skuDetails.getTimeUnit()}"

        // 填充ViewFlipper控件动画
        binding.viewFlipper.let { viewFlipper ->
            val flipperViews = getFlipperViews()
            val flipInAnim = AnimationUtils.loadAnimation(
                viewFlipper.context,
                R.anim.slide_in_down
            )
            val flipOutAnim = AnimationUtils.loadAnimation(
                viewFlipper.context,
                R.anim.slide_out_up
            )
            // Failures while resetting children or setting animations are swallowed, yet
            // startFlipping below still runs.
            runCatching {
                viewFlipper.removeAllViews()
                // -1, -1 are MATCH_PARENT for width and height.
                flipperViews.forEach { viewFlipper.addView(it, -1, -1) }
                viewFlipper.setFlipInterval(5000)
                viewFlipper.inAnimation = flipInAnim
                viewFlipper.outAnimation = flipOutAnim
            }
            viewFlipper.startFlipping()
        }
    }

    fun setPremiumClickListener(onSafeClick: (String) -> Unit) = with(binding) {
        root.findViewById<View>(R.id.clVipGuideInfo).setOnSafeClick(HomeBannerClickListener(onSafeClick))
        root.findViewById<View>(R.id.clLimitVipGuideInfo).setOnSafeClick(HomeBannerClickListener(onSafeClick))
    }

    /**
     * Builds ten TextViews whose HTML text fills the string resource with the app name, a masked
     * number and a random count from 100 to 300.
     */
    private fun getFlipperViews(): List<View> = List(10) { index: Int ->
        TextView(context).apply {
            // 创建TextView控件，设置相关属性
            textSize = 10f
            includeFontPadding = false
            gravity = Gravity.CENTER_VERTICAL
            text = Html.fromHtml(
                context.getString(
                    R.string.home_purchase_user_sample,
                    context.getString(R.string.app_name),
                    buildString(7) {
                        // Produces values such as "47**812": two random digits, a two-star mask,
                        // then three digits, seven characters in all.
                        repeat(2) { append((0..9).random()) }
                        append("**")
                        repeat(3) { append((0..9).random()) }
                    },
                    (100..300).random().toString(),
                )
            )
            setTextColor(ColorUtils.getColor(R.color.text_color_white))
            AppUtil.setTextViewDrawable(
                this,
                flipperUserAvatars[index],
                ScreenEdge.START,
                4f,
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
