package app.meldetro

import n50.g_2

/**
 * Contract for producing a ResourceHandle from a g_2 value.
 */
interface ResourceFactory {

    fun create(resource: g_2): ResourceHandle
}
