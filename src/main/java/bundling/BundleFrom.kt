package bundling

import android.os.Bundle
import androidx.core.os.bundleOf

/** Event parameters from name-value pairs. */
fun bundleFrom(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
