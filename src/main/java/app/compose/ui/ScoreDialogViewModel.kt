/*
 * Holds no state or logic; ScoreDialogStarsStyleA obtains it through viewModel().
 */
package app.compose.ui

import androidx.lifecycle.ViewModel

class ScoreDialogViewModel : ViewModel()
