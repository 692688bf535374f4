/*
 * Holds one FirebaseFunctions instance, obtained once when this object is first accessed.
 */
package app.social

import com.google.firebase.functions.FirebaseFunctions

object ServiceHolder {
    val service: FirebaseFunctions = FirebaseFunctions.getInstance()
}
