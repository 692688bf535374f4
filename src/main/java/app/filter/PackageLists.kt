/*
 * Supplies two package maps as zero-argument functions. Each returns an empty map on every call,
 * so a lookup through either finds no key and no package.
 */
package app.filter

/**
 * The apps whose installs the startup report counts, by report key (the key's first letter names
 * the channel: I, T, F, X, P, W or A) to package name. The lists of the original build are not in
 * the source, so both start empty and nothing is reported.
 */
internal class PackageMapInitializer : () -> Map<String, String> {
    override fun invoke(): Map<String, String> = emptyMap()
}

internal class InstalledKeysInitializer : () -> Map<String, String> {
    override fun invoke(): Map<String, String> = emptyMap()
}
