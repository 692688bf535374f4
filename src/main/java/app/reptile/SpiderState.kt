/*
 * Sealed root; its subclasses must sit in this module and package.
 */
package app.reptile

sealed class SpiderState
