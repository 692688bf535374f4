/*
 * Holds an Android Context; the placement argument is taken but not kept.
 */
package app.context

import android.content.Context

class AdContext(val context: Context, placement: String) {
    class Options {
    }

}
