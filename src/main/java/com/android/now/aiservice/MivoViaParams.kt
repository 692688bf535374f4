/*
 * keys holds each GenerationType value in enum declaration order, and the LinkedHashSet drops
 * duplicates. supportedModels returns a new list on every call.
 */
package com.android.now.aiservice

import generation.GenerationType

/**
 * The generation kinds this core can run. The model config is asked for these keys, so the server
 * answers only with models that the core knows how to submit.
 */
class MivoViaParams {
    val keys: Set<String> = GenerationType.values().map { it.value }.toCollection(LinkedHashSet())

    fun supportedModels(): List<String> = keys.toList()
}
