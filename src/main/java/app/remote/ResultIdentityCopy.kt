/*
 * Another one-argument function object that returns the given ParameterSet unchanged, as
 * ResultIdentity does.
 */
package app.remote

import app.action.ParameterSet
import kotlin.jvm.internal.Lambda

object ResultIdentityCopy :
    Lambda<ParameterSet>(1),
    Function1<ParameterSet, ParameterSet> {

    override fun invoke(p1: ParameterSet): ParameterSet {
        return p1
    }
}
