/*
 * Wraps a plain string as a WindowShowKey whose equality comes from key.
 */
package predefined

import com.android.now.windowcontrol.model.WindowShowKey

data class PredefinedType(
    override val key: String,
) : WindowShowKey
