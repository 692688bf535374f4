/*
 * Sets an EventAgent user property from a name and a value, ignoring the context.
 */
package app.init2

import android.content.Context
import app.download.EventAgent

class UserPropertyHandler : (Context, String, String) -> Unit {
    override fun invoke(context: Context, name: String, value: String) {
        EventAgent.setUserProperty(name, value)
    }
}
