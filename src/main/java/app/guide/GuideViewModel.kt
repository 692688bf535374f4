/*
 * Holds guide state that is built on first read of its value.
 */
package app.guide

import androidx.lifecycle.ViewModel

class GuideViewModel: ViewModel() {
    val guideState = lazy(GuideListInitializer(0))
}
