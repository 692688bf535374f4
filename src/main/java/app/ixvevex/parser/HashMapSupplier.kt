/*
 * Supplies a fresh, empty map from parser name to URL transformer function.
 */
package app.ixvevex.parser

internal val HashMapSupplier = {
        HashMap<String, (String) -> String>()
}
