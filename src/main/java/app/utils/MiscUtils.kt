/*
 * Gathers stateless helpers: an exception callback that shows a toast when no activity can handle
 * an intent, view geometry and focus bridging for Compose, comparator builders, and SHA-256 and
 * HMAC hashing. The focus helpers translate between Android View focus constants and Compose
 * FocusDirection values and send a focus request to a suitable view.
 */
package app.utils

import android.content.ActivityNotFoundException
import android.graphics.Rect
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect as ComposeRect
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.max
import share.ExceptionCallback

class MiscUtils : ExceptionCallback {
    /**
     * Only ActivityNotFoundException produces a toast; every other exception is ignored.
     */
    override fun onError(e: Exception) {
        when (e) {
            is ActivityNotFoundException -> ToastHelper.showResText(R.string.app_not_found)
        }
    }
    companion object {
        fun computeBounds(v: View, r: View): ComposeRect {
            // Shared coordinate buffer: read the view's position before reusing it for the root
            val coords = IntArray(2)
            v.getLocationInWindow(coords)
            val viewX = coords[0]
            val viewY = coords[1]
            r.getLocationInWindow(coords)
            // Subtracting the root's window position gives v's offset inside r: v at (120, 300)
            // and r at (20, 100) give left 100, top 200.
            val left = (viewX - coords[0]).toFloat()
            val top = (viewY - coords[1]).toFloat()
            return ComposeRect(
                left,
                top,
                left + v.width,
                top + v.height
            )
        }

        fun <T> combineAll(vararg f: (T) -> Comparable<*>?): Comparator<T> {
            // An empty selector list throws IllegalArgumentException; otherwise selectors apply in
            // order and the first non-zero comparison decides.
            require(f.size > 0)
            return compareBy(*f)
        }

        /**
         * Identical references, including two nulls, compare equal; null sorts before any non-null
         * value.
         */
        fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int = if (a === b) 0 else if (a == null) -1 else if (b == null) 1 else a.compareTo(b)

        fun hmacWith(d: String, algorithm: String, key: ByteArray): ByteArray {
            val mac = Mac.getInstance(algorithm)
            mac.init(SecretKeySpec(key, algorithm))
            return mac.doFinal(d.toByteArray(Charsets.UTF_8))
        }

        fun hmacSha256(s: String, k: ByteArray): ByteArray = hmacWith(s, "HmacSHA256", k)

        /**
         * With no extra values this returns a; e.g. maxOf(3, 7, 5) gives 7.
         */
        fun maxOf(a: Int, vararg b: Int): Int {
            var m = a
            for (n in b) m = max(m, n)
            return m
        }

        fun requestFocusInDirection(v: View, direction: Int?, previouslyFocusedRect: Rect?): Boolean {
            // Cases are checked top to bottom: a null direction skips directional search, and an
            // already focused group returns true without any request.
            return when {
                direction == null -> v.requestFocus()
                v !is ViewGroup -> v.requestFocus(direction, previouslyFocusedRect)
                v.isFocused -> true
                v.isFocusable && !v.hasFocus() -> v.requestFocus(direction, previouslyFocusedRect)
                // The Compose host is matched by class name and receives the directional request
                // itself instead of going through FocusFinder.
                v.javaClass.name == "androidx.compose.ui.platform.AndroidComposeView" -> v.requestFocus(direction, previouslyFocusedRect)
                // With a previous rect, the search starts from that rect; if no candidate is
                // found, the group itself is asked to take focus.
                previouslyFocusedRect != null -> FocusFinder.getInstance()
                    .findNextFocusFromRect(
                        v,
                        previouslyFocusedRect,
                        direction
                    )?.requestFocus(direction, previouslyFocusedRect) ?: v.requestFocus(
                    direction,
                    previouslyFocusedRect
                )

                else -> {
                    // Without a rect, the search starts from the currently focused descendant, or
                    // from none if the group holds no focus.
                    FocusFinder.getInstance()
                        .findNextFocus(v, if (v.hasFocus()) v.findFocus() else null, direction)
                        ?.requestFocus(direction) ?: v.requestFocus(direction)
                }
            }
        }

        fun sha256Hex(d: String): String {
            // toByteArray uses UTF-8, and %02x prints each signed byte as two unsigned hex digits,
            // giving 64 characters for the 32-byte digest.
            return MessageDigest.getInstance("SHA-256").digest(d.toByteArray())
                .fold("") { content, x -> content + String.format("%02x", x) }
        }

        fun toFlagEnum(v: Int): FocusDirection? {
            // Maps Android View focus constants (backward 1, forward 2, left 17, up 33, right 66,
            // down 130) to Compose directions; any other value gives null.
            return when (v) {
                1 -> {
                    FocusDirection.Previous
                }

                2 -> {
                    FocusDirection.Next
                }

                17 -> {
                    FocusDirection.Left
                }

                33 -> {
                    FocusDirection.Up
                }

                66 -> {
                    FocusDirection.Right
                }

                130 -> {
                    FocusDirection.Down
                }

                else -> {
                    null
                }
            }
        }

        fun toFlagValue(v: Int): Int? {
            // Maps 1 to 6 onto View focus constants, with 1 and 2 swapped: toFlagValue(1) is 2,
            // which toFlagEnum turns into Next; other inputs give null.
            return when (v) {
                1 -> {
                    2
                }

                2 -> {
                    1
                }

                3 -> {
                    17
                }

                4 -> {
                    66
                }

                5 -> {
                    33
                }

                6 -> {
                    130
                }

                else -> {
                    null
                }
            }
        }
    }
}
