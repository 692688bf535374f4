/*
 * Builds default ConsentRequestParameters afresh on each call; nothing is set on the builder.
 */
package ads.listener

import com.google.android.ump.ConsentRequestParameters

/** Builds the parameters of each consent request (no debug geography, no under-age tag). */
class ConsentFormLoader : () -> ConsentRequestParameters {
    override fun invoke(): ConsentRequestParameters = ConsentRequestParameters.Builder().build()
}
