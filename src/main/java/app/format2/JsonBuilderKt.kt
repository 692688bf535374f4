package app.format2

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.firebase.ui.auth.data.model.FlowParameters
import com.firebase.ui.auth.util.ui.PreambleHandler
import instagram.video.downloader.story.saver.ig.R
import o80.b0_2
import o80.k_2
import o80.v_2
import o80.y_2
import t0.e_2

/** Records a boolean value, or JSON `null` when [value] is null. */
fun b0_2.putNullableBoolean(key: String, value: Boolean?) {
    // A null value still records the key, using y_2.INSTANCE in place of a v_2 primitive.
    b(key, if (value == null) y_2.INSTANCE else v_2(value, false, null))
}

/** Records a [Number] value as a JSON primitive. */
fun b0_2.putNumber(key: String, value: Number?) {
    b(key, k_2.a(value))
}

/** Records a string value as a JSON primitive. */
fun b0_2.putString(key: String, value: String?) {
    b(key, k_2.b(value))
}

/** Records a nested object built by running [builder] on a child builder. */
fun b0_2.putObject(key: String, builder: b0_2.() -> Unit) {
    // Each call builds a fresh b0_2, so keys set inside builder land in the nested object and
    // never in this one.
    b(key, b0_2().apply(builder).a())
}

/** Shows the combined terms and privacy footer only when both of its links are set. */
fun setupTermsFooter(context: Context, parameters: FlowParameters, view: TextView) {
    val noTerms = TextUtils.isEmpty(parameters.g)
    val noPrivacyPolicy = TextUtils.isEmpty(parameters.h)
    // -1 passes no resource. TextUtils.isEmpty treats null and "" alike, so a missing terms or
    // privacy link gives -1 here.
    PreambleHandler.b(
        context,
        parameters,
        -1,
        if (!noTerms && !noPrivacyPolicy) R.string.fui_tos_and_pp_footer else -1,
        view
    )
}

/** Copies the characters in [startIndex, endIndex) of [text] into [destination], unwrapping wrapped sequences first. */
fun copyChars(text: CharSequence, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    if (text is e_2) {
        // Indices are applied unchanged to the wrapped sequence c.
        copyChars(text.c, destination, destinationOffset, startIndex, endIndex)
        return
    }
    var index = startIndex
    var offset = destinationOffset
    // Nothing is copied when startIndex >= endIndex. For example, start 2, end 5 and offset 0 fill
    // destination[0..2]. destination needs endIndex - startIndex free slots from
    // destinationOffset.
    while (index < endIndex) {
        destination[offset] = text[index]
        index++
        offset++
    }
}
