/*
 * Persists false as the new-skin flag in the theme skin data store.
 */
package app.skin

class ClearSkinFlagCoroutine {
    suspend operator fun invoke() {
        AppDispatchers.themeSkinDataStore.saveHasNewSkin(false)
    }
}
