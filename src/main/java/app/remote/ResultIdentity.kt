/*
 * A one-argument function object that returns its ParameterSet argument unchanged.
 */
package app.remote

import app.action.ParameterSet
import kotlin.jvm.internal.Lambda

object ResultIdentity : Lambda<ParameterSet>(1), Function1<ParameterSet, ParameterSet> {

    override fun invoke(p1: ParameterSet): ParameterSet {
        return p1
    }
}
