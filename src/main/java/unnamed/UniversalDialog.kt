/*
 * Shows a configurable promotional dialog built from a UniversalBean. onCreate records show counts
 * in shared preferences, reports show and hide analytics events, loads the image, styles the
 * confirm button from the bean, and switches to an upgrade panel when the link type is upgrade.
 * The caller must set binding, and usually dialogData, before the dialog is created. Image sizing
 * waits until views are laid out, either through ImageResizeTask and SizedImageLoader or through a
 * layout listener feeding CenterCropTarget. onStart fixes the window width.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import databinding.DialogBinding
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.data.UniversalConfigImpl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.analytics.Analytics
import ui.util.ViewUtils
import universal.DateUtil
import universal.UniversalBean

class UniversalDialog(context: Context, theme: Int) : Dialog(context, theme) {
    var  dialogData: UniversalBean? = null
    /**
     * lateinit, so it must be assigned before onCreate, which sets its root as the content view.
     */
    lateinit var binding: DialogBinding

    /**
     * Event parameters carry the dialog name, or an empty string when there is no data or no name.
     */
    private fun buildTrackingBundle(): Bundle = bundleOf("name" to (dialogData?.dialogName ?: ""))

    /**
     * Every dismiss sends the hide event, including dismissals with no dialogData.
     */
    override fun dismiss() {
        super.dismiss()
        val ctx = context
        val bundle = buildTrackingBundle()
        if (ctx != null) Analytics.eventHandler?.invoke(ctx, "universal_dialog_hide", bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            setContentView(root)
            // Without data the layout is shown unstyled, no counts or events are recorded, and the
            // cancel settings below are not applied.
            val currData = dialogData ?: return
            val showClose = currData.isShowClose
            val btnText = currData.btnText
            val disableUserBack = currData.disableUserBack
            val dialogName = currData.dialogName

            val ctx = context
            if (ctx != null) {
                // Shared across all instances through the companion object.
                dialogShown = true
                val sp = ctx.getSharedPreferences("sp_universal_dialog", Context.MODE_PRIVATE)
                // Record format: "<date>|<count of shows on that date>"
                val mRecord = sp.getString("dialog_show_record","")?.split("|")?.takeIf {
                    it.size == 2
                }?.let {
                    Pair(it[0], it[1].toInt())
                } ?:  Pair(runCatching {
                    SimpleDateFormat("yyyy-MM-dd")
                        .format(
                            Date(
                                System.currentTimeMillis()
                            )
                        )
                }.getOrNull() ?: "", 0)
                // On the same day the stored count is incremented, so a stored count of 3 becomes
                // 4; any other date restarts the count at 1.
                if (mRecord.first == DateUtil.currentDate()) {
                    val editor = ctx.getSharedPreferences("sp_universal_dialog", Context.MODE_PRIVATE).edit()
                    editor.putString("dialog_show_record", DateUtil.currentDate() + "|" + (mRecord.second+1))
                    editor.apply()
                }
                else {
                    val editor = ctx.getSharedPreferences("sp_universal_dialog", Context.MODE_PRIVATE).edit()
                    editor.putString("dialog_show_record", DateUtil.currentDate() + "|" + 1)
                    editor.apply()
                }
                // Each named dialog also keeps a lifetime show count, stored under its own name as
                // the key.
                if (!dialogName.isNullOrEmpty()) {
                    val time = sp.getInt(dialogName, 0)
                    val editor = ctx.getSharedPreferences("sp_universal_dialog", Context.MODE_PRIVATE).edit()
                    editor.putInt(dialogName, time + 1)
                    editor.apply()
                }
            }
            val showCtx = context
            val showBundle = buildTrackingBundle()
            if (showCtx != null) Analytics.eventHandler?.invoke(showCtx, "universal_dialog_show", showBundle)


            val imagePath = currData.savePath
            if (imagePath != null) {
                val callback = SizedImageLoader(this@UniversalDialog, imagePath)
                // Posting to llContent delays sizing, so the task reads the container after the
                // pending layout pass.
                llContent.post(ImageResizeTask(this@UniversalDialog, imagePath, callback))
            }

            ViewUtils.setClickListener(HowToDownloadAction(this@UniversalDialog, currData), ivImage)

            if (btnText != null) {
                // Case-insensitive "go" and "join" are replaced with localized strings; any other
                // text is shown as given.
                if (btnText.lowercase(Locale.ROOT) == "go") {
                    tvConfirm.text = context.getString(R.string.go)
                } else if (btnText.lowercase(Locale.ROOT) == "join") {
                    tvConfirm.text = context.getString(R.string.join)
                } else {
                    tvConfirm.text = btnText
                }
            }
            // An unparsable color string is ignored and the default text color stays.
            currData.btnTextColor?.takeIf { it.isNotEmpty() }?.let {
                runCatching { tvConfirm.setTextColor(Color.parseColor(it)) }
            }
            var isSolved = false
            // A single color is used for both gradient stops, giving a solid fill. Three or more
            // colors yield null, so the background image URL is tried instead.
            currData.btnBgColorArr?.takeIf { it.isNotEmpty() }?.split(",")?.let {
                when (it.size) {
                    1 -> arrayListOf(it[0], it[0])
                    2 -> arrayListOf(it[0], it[1])
                    else -> null
                }
            }?.let {
                runCatching {
                    // Set before parsing, so an invalid color still counts as handled and the URL
                    // background is skipped.
                    isSolved = true
                    val rect = 12
                    val drawable = GradientDrawable()
                    drawable.cornerRadius = (rect * tvConfirm.context.resources.displayMetrics.density + 0.5f).toInt().toFloat()
                    drawable.shape = GradientDrawable.RECTANGLE
                    drawable.colors = intArrayOf(
                        Color.parseColor(it[0]),
                        Color.parseColor(it[1])
                    )
                    drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                    drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    tvConfirm.background = drawable
                }
            }
            if (!isSolved) {
                // 空白判断
                currData.btnBgUrl?.takeIf { it.isNotEmpty() }?.let {
                    // A button that is already laid out supplies its size at once. Otherwise the
                    // load waits for the first layout change, and the listener removes itself so
                    // the image is requested only once.
                    if (tvConfirm.isLaidOut && !tvConfirm.isLayoutRequested) {
                        val width = tvConfirm.width
                        val height = tvConfirm.height
                        Glide.with(context)
                            .asBitmap()
                            .load(it)
                            .into(CenterCropTarget(this@UniversalDialog, width, height))
                    } else {
                        // 布局未完成，添加监听器延迟执行
                        tvConfirm.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                            ) {
                                v?.removeOnLayoutChangeListener(this)
                                val width = v?.width ?: 0
                                val height = v?.height ?: 0
                                Glide.with(context)
                                    .asBitmap()
                                    .load(it)
                                    .into(CenterCropTarget(this@UniversalDialog, width, height))
                            }
                        })
                    }
                }
            }

                // Visibility depends only on btnText, so a null or empty text hides the button
                // even if a background was set.
                tvConfirm.visibility = if (!btnText.isNullOrEmpty()) View.VISIBLE else View.GONE
                ViewUtils.setClickListener(CreditPack(this@UniversalDialog, currData), tvConfirm)
                ViewUtils.setClickListener(WelfareManager(this@UniversalDialog, 0), ivClose)
                ivClose.visibility = if (showClose == true) View.VISIBLE else View.GONE

                // Upgrade mode replaces the content area with the update panel, whose click goes
                // to DeviceIdentity.
                if (currData.linkInfo?.type == "upgrade") {
                    llContent.visibility = View.GONE
                    llUpdate.visibility = View.VISIBLE
                    val appName = context.getString(com.tradplus.ads.core.R.string.app_name)
                    tvUpdateTitle.text = context.getString(
                        R.string.universal_upgrade_text,
                        appName
                    )
                    // A non-empty updateText overrides the default description built from the app
                    // name.
                    tvUpdateDesc.text =
                        currData.updateText.takeIf { it1 -> it1?.isNotEmpty() == true }
                            ?: context.getString(
                                R.string.universal_upgrade_desc,
                                appName
                            )

                    ViewUtils.setClickListener(DeviceIdentity(this@UniversalDialog, currData), llUpdate)
                }


            setCanceledOnTouchOutside(false)
            // Back-key cancel is allowed only when the close button is shown and disableUserBack
            // is explicitly false; null counts as not allowed.
            setCancelable((showClose == true) && (disableUserBack == false))
        }
    }

    override fun onStart() {
        super.onStart()
        // The width uses the full screen's pixel width from system resources, minus 60dp converted
        // with this context's density.
        this@UniversalDialog.window?.let { it ->
            it.setLayout(
                // 左右边距 30dp
                Resources.getSystem().displayMetrics.widthPixels - (60.0f * context.resources.displayMetrics.density + 0.5f).toInt(),
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
    }

    companion object {
        @JvmField
        var dialogShown: Boolean = false
        @JvmField
        var config: UniversalConfigImpl? = null
    }
}
