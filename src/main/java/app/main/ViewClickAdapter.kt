/*
 * Turns a view click into a HomeTipAction call and ignores the clicked view.
 */
package app.main

import android.view.View

internal class ViewClickAdapter(private val action: HomeTipAction) : Function1<View, Unit> {
    override fun invoke(view: View) {
        action()
    }
}
