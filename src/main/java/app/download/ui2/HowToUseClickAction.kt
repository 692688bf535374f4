/*
 * Wraps opening Instagram from the how-to-use page as a no-argument function value, tied to the
 * guide at the given index.
 */
package app.download.ui2

import android.content.Context
import app.events.GuideType as EntryPage
import app.guide.GuideData
import app.guide.GuideViewModel
import app.core.AppLauncher

class HowToUseClickAction(private val tracker:GuideViewModel,private val context:Context, private val items:List<GuideData>,
                          private val index:Int
) : () -> Unit {
    /**
     * Throws when index is outside items.
     */
    override fun invoke() {
        AppLauncher.openInstagramFrom(context, EntryPage.HOW_TO_USE_PAGE,items[index].insLinkType)
    }
}
