/*
 * Contract for a store of MivoViaTaskRecord items: load and refresh suspend and return lists,
 * three flows stream all, selected and favorite items, and add and remove do not suspend.
 */
package app.state5

import generation.MivoViaTaskRecord
import kotlinx.coroutines.flow.Flow

/**
 * Represents a repository for managing a collection of `MivoViaTaskRecord` items.
 */
interface ItemRepository {
    suspend fun loadItems(): List<MivoViaTaskRecord>
    fun getItemsFlow(): Flow<List<MivoViaTaskRecord>>
    fun getSelectedItemsFlow(): Flow<List<MivoViaTaskRecord>>
    fun getFavoritesFlow(): Flow<List<MivoViaTaskRecord>>
    fun addItem(item: MivoViaTaskRecord)
    fun removeItem(item: MivoViaTaskRecord)
    suspend fun refreshItems(): List<MivoViaTaskRecord>
}
