/*
 * onDestroy runs the onRelease hook before the superclass call, so every subclass releases what it
 * registered when the activity ends.
 */
package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base whose pages drop what they registered elsewhere in [onRelease], once, when the
 * activity is destroyed.
 */
open class BaseActivity : AppCompatActivity() {

    /** Undoes what the page added in onCreate (listeners, observers) so nothing keeps it alive. */
    open fun onRelease() {
    }

    override fun onDestroy() {
        onRelease()
        super.onDestroy()
    }
}
