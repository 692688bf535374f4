/*
 * Wraps the theme options activity's finish call as a no-argument function.
 */
package app.theme.options

import com.android.now.uicomponent.theme.setting.ThemeOptionsActivity

class FinishActivityReference(private val activity: ThemeOptionsActivity): () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
