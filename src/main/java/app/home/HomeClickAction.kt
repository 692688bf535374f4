package app.home

import android.content.Context
import app.main.ParseViewModel
import app.download4.TaskSource

/**
 * Starts parsing the current link as a home-screen click.
 */
class HomeClickAction(
    val viewModel: ParseViewModel,
    val context: Context,
) : () -> Unit {

    override fun invoke() {
        // The cast throws when sourceUrl's value is null or not a String.
        viewModel.parseLink(context, viewModel.sourceUrl.value as String, TaskSource.HOME_CLICK)
    }
}
