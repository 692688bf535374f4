/*
 * Java-facing aliases around androidx bundleOf. Each call returns a new Bundle built from the
 * pairs, and a value type that bundleOf does not support makes it throw IllegalArgumentException.
 */
package app.compat

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Turns key/value pairs into the Bundle that event logging and fragment arguments take. Every
 * name below does the same thing; callers picked different ones.
 */
object ArrayConverter {
    @JvmStatic
    fun convert(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun paramsOf(vararg array: Pair<String, Any?>): Bundle = bundleOf(*array)

    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun toMap(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun mapOf(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /**
     * Fully qualified because an unqualified bundleOf here would call this member itself and
     * recurse forever; the other aliases resolve to this member.
     */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun fromPairs(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** An empty Bundle for the caller to fill. */
    @JvmStatic
    fun createBundle(): Bundle = Bundle()
}
