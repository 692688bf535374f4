/*
 * Shared app-wide helpers: the local date, the current activity and thread names, resource string
 * lookups that fall back instead of throwing, TextView decoration with a compound drawable or a
 * gradient shader, and showing a dialog fragment after dismissing another one. The object itself
 * holds only the assignable analytics and provider slots and the lazily captured HTTP client.
 */
package app.download

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialogs.BaseDialogFragment
import config2.HttpClientHolder
import app.network.ConstantLambda
import app.util.findFragmentActivity
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import okhttp3.OkHttpClient
import java.util.IllegalFormatException
import com.blankj.utilcode.util.SizeUtils

object AppUtil {

    var analytics: ConstantLambda? = null

    /** The app's shared services (the image loader), set by App at start. */
    var provider: (() -> Any?)? = null

    /**
     * The lazy getter gets a separate JVM name so it does not clash with the public
     * getOkHttpClient() below. HttpClientHolder.client is read on first access, and that same
     * instance is returned afterwards.
     */
    @get:JvmName("okHttpClientValue")
    private val okHttpClient: OkHttpClient by lazy {
        HttpClientHolder.client
    }

    fun getTodayDate(): String {
        // Uses the default locale and time zone, so the result is the local date as yyyy-MM-dd.
        return TimeUtils.getNowString(java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()))
    }

    fun getCurrentActivityName() = AppContextHolder.currentActivity()?.javaClass?.name ?: ""

    @JvmStatic fun getCurrentThreadName() = Thread.currentThread().name

    fun getOkHttpClient() = okHttpClient

    /**
     * The user properties set in this session (Analytics.setProperty), name to value; empty while
     * there is no realtime session.
     */
    fun getUserProperties(): Map<String, String> =
        EventAgent.analytics.value?.userProperties?.mapValues { it.value.first } ?: emptyMap()

    /**
     * Keeps input order and drops only zero-length strings; whitespace-only strings are kept.
     */
    fun filterNonEmpty(vararg items: String): ArrayList<String> {
        val result = arrayListOf<String>()
        items.forEach {
            if (it.isNotEmpty()) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * A non-null context is used directly, and if its lookup throws, runCatching turns that into
     * an empty string. With a null context the app instance is tried, and a missing resource
     * yields the id as text.
     */
    fun getStringSafe(context: Context?, resId: Int): String {
        return runCatching {
            context?.getString(resId) ?: try {
                Utils.getApp().getString(resId)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                resId.toString()
            }
        }.getOrNull().orEmpty()
    }

    /**
     * With a context, getString does the formatting. Otherwise the app's string is formatted by
     * hand, and a bad format keeps the raw template. A missing resource yields the id as text, and
     * any other failure yields an empty string.
     */
    fun getFormattedString(context: Context?, resId: Int, vararg args: Any?): String {
        return runCatching {
            context?.getString(resId, *args) ?: kotlin.run {
                try {
                    var result: String? = Utils.getApp().getString(resId)
                    if (result != null && args.isNotEmpty()) {
                        try {
                            result = String.format(result, *args)
                        } catch (e: IllegalFormatException) {
                            e.printStackTrace()
                        }
                    }
                    result
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                    resId.toString()
                }
            }
        }.getOrNull().orEmpty()
    }

    fun setTextViewDrawable(
        view: TextView,
        resId: Int,
        align: ScreenEdge,
        spacesDp: Float
    ) {
        if (resId > 0) {
            ContextCompat.getDrawable(view.context, resId)?.let { drawable ->
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                // Each branch sets all four positions, so a drawable set earlier on another side
                // is cleared.
                when (align) {
                    ScreenEdge.START -> view.setCompoundDrawables(drawable, null, null, null)
                    ScreenEdge.TOP -> view.setCompoundDrawables(null, drawable, null, null)
                    ScreenEdge.END -> view.setCompoundDrawables(null, null, drawable, null)
                    ScreenEdge.BOTTOM -> view.setCompoundDrawables(null, null, null, drawable)
                }
            }
            // Only a positive spacing changes the padding, so zero keeps the previous value. It is
            // applied even if the drawable failed to load.
            if (spacesDp > 0) view.compoundDrawablePadding = SizeUtils.dp2px(spacesDp)
        } else {
            view.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Apply gradient color to TextView
     */
    fun applyGradientColor(textView: TextView) {
        runCatching {
            val colors = intArrayOf(
                Color.parseColor("#FF9D29"), Color.parseColor("#FF3030"), Color.parseColor("#8D3CC3")
            )
            val fractions = floatArrayOf(0.0f, 0.5f, 1.0f)
            // The gradient spans the text width measured at this moment, with stops at start,
            // middle and end. CLAMP repeats the edge colors beyond it, and later text changes keep
            // the old width. Any failure is swallowed.
            val shader = LinearGradient(
                0f, 0f, textView.paint.measureText(textView.text.toString()), 0f, colors, fractions, Shader.TileMode.CLAMP
            )
            textView.paint.shader = shader
            textView.invalidate()
        }
    }

    /**
     * Show a dialog with the given [targetFragment].
     *
     * @param targetFragment the target DialogFragment
     * @param context the context from where to get the fragment manager
     * @return true if dialog successfully opened, otherwise false.
     */
    @JvmStatic fun showDialogFragment(targetFragment: BaseDialogFragment, context: Context?): Boolean {
        var activity = context as? FragmentActivity ?: context?.findFragmentActivity()
        if (activity == null) {
            return false // activity can't be detected, fail quietly
        }
        return runCatching {
            if (!activity.isFinishing && !activity.isDestroyed) {
                val fragmentManager = activity.supportFragmentManager
                // Adding an already added fragment throws, so it is dismissed and pending
                // transactions run first, letting the removal finish before the add.
                if (targetFragment.isAdded) {
                    targetFragment.dismissAllowingStateLoss()
                    fragmentManager.executePendingTransactions()
                }
                // Dismiss a dialog that is already shown before adding the new one
                val shownDialog = fragmentManager.fragments.lastOrNull { it is DialogFragment && it !== targetFragment } as? DialogFragment
                if (shownDialog != null && shownDialog.isAdded) {
                    shownDialog.dismissAllowingStateLoss()
                }
                // The commit runs synchronously, so the dialog is added before true is returned.
                // State loss is allowed, so a call after state saving does not throw. Any other
                // thrown error ends as false.
                fragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .add(targetFragment, null)
                    .commitNowAllowingStateLoss()
                true
            } else {
                false
            }
        }.getOrDefault(false)
    }
}
