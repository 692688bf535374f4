/*
 * Holds a typed Boolean ParameterSet key for the widget checked-state extra.
 */
package app.remote

import app.action.ParameterSet

object WidgetExtras {

    val CHECKED_KEY: ParameterSet.Key<Boolean> =
        ParameterSet.Key<Boolean>("android.widget.extra.CHECKED")
}
