/*
 * Passes a ParameterSet through on API level 31 and above; on older levels it copies the
 * parameters into a MutableParameterSet first.
 */
package app.remote

import android.os.Build
import app.action.MutableParameterSet
import app.action.ParameterSet
import kotlin.jvm.internal.Lambda

class Sdk31Guard protected constructor() :
    Lambda<ParameterSet>(0),
    Function1<ParameterSet, ParameterSet> {

    override fun invoke(params: ParameterSet): ParameterSet =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            MutableParameterSet(
                params.asMap().toMutableMap()
            )
            // Below API level 31 this path always fails.
            throw NullPointerException()
        } else {
            // The same instance is returned, with no copy made.
            params
        }
}
