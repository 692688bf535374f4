/*
 * Mutable holder for an untyped value and an optional mapper from P to T.
 */
package app.netcache

class KeyedMapper<P, T> {
        var value: Any? = null
        var mapper: ((P) -> T)? = null
    }
