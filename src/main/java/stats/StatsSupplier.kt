/*
 * Every call returns an empty set, so this supplier adds no names to the joined model set.
 */
package stats

/**
 * One of the device-model lists that AppSettingsHolder joins into its set of models where a known
 * fault shows (each sibling supplier gives a few "brand model" names, matched against
 * "manufacturer#brand#model"). The names of this list did not survive shrinking, so it adds none.
 */
class StatsSupplier(private val kind: Int) : () -> Set<String> {
    override fun invoke(): Set<String> = emptySet()
}
