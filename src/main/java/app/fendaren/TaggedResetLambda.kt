/*
 * Kind 0 hides the floating permission dialog by clearing a shared state flag. Any other kind
 * builds a PrefsRepository on the app context's DataStore.
 */
package app.fendaren

import com.google.gson.Gson
import floating.FloatingStates
import prefs.PrefsInit
import prefs.PrefsRepository
import storage.dataStore

/** Shared no-argument callbacks; `do` selects the body. */
internal class TaggedResetLambda(
  private val `do`: Int,
) : Function0<Any?> {

  override fun invoke(): Any? {
    return when (`do`) {
      0 -> { FloatingStates.permissionDialogVisible.value = false; Unit }
      else -> {
        // Each call builds a new repository and a new Gson.
        val appContext = PrefsInit.appContext
        PrefsRepository(
          appContext.dataStore,
          Gson()
        )
      }
    }
  }
}
