/*
 * Request payload whose content is returned as an untyped value.
 */
package app.network

interface RequestBody2 {
    fun content(): Any
}
