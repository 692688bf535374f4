/*
 * Looks up the configured unit ids under the native ad type's enum name; kind is not consulted.
 */
package app.nativead

import ad.core.AdType
import app.adinfo.configuredUnitIds

/** [kind] 1: the native units the remote multi-ids config lists; empty when it lists none. */
class NativeConfigProvider(private val kind: Int) : () -> List<String> {
    override fun invoke(): List<String> = configuredUnitIds(AdType.Native.name)
}
