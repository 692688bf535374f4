/*
 * A generic callback type that adds no members to the interface it extends.
 */
package app.holder

interface ValueCallback2<T> : g40.a_2<T>
