package analytics

import android.os.Bundle
import androidx.core.os.bundleOf

/** The parameters of an event, built from name-value pairs. */
fun eventParamsOf(vararg params: Pair<String, Any?>): Bundle = bundleOf(*params)
