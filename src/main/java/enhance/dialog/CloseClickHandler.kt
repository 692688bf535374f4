/*
 * Click handler that logs a close event, then calls the owning dialog's close callback.
 */
package enhance.dialog

import android.view.View
import app.download.EventAgent

internal class CloseClickHandler(val owner: EnhanceInterceptDialog2): (View) -> Unit
{
    override fun invoke(view: View) {
        EventAgent.logEvent("enhance_intercept_close", null);
        owner.onClose.invoke()
    }
}
