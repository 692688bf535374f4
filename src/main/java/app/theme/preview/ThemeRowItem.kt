/*
 * Lazy-list item that lays out the recommended themes as a two-column grid. The list is cut into
 * chunks of two, and each chunk becomes a row of equal-width cells. Clicking a card opens that
 * skin's preview through OpenFirstThemeAction or OpenSecondThemeAction, both built on the chunk.
 */
package app.theme.preview

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinViewModel
import app.themes.skin.SkinUiState

class ThemeRowItem(
	val themesState: State<List<SkinUiState>>,
	val viewModel: ThemeSkinViewModel,
	val context: Context
) : @Composable (LazyItemScope) -> Unit {

	@Composable
	override fun invoke(item: LazyItemScope) {
		val outer = 16.dp
		// The same 16dp sets the side padding and the gap below each row.
		Column(Modifier.fillMaxWidth().padding(horizontal = outer)) {
			// two themes per row; a trailing single theme gets an empty slot beside it
			for (chunk in themesState.value.windowed(2, 2, partialWindows = true)) {
				Row(
						modifier = Modifier.fillMaxWidth().padding(bottom = outer),
						horizontalArrangement = Arrangement.spacedBy(12.dp),
						verticalAlignment = Alignment.Top
				) {
					// weight(1f) on both cells, or on the cell and the spacer, splits the row
					// evenly after the 12dp gap. For example, a 360dp column leaves a 328dp row,
					// so each cell is (328 − 12) / 2 = 158dp.
					Box(Modifier.weight(1f)) {
						val skin = chunk[0]
						// Keyed on the chunk's contents, so a changed list yields a fresh action.
						// The action indexes into the chunk, not into the full list.
						val onClick = remember(viewModel, context, chunk) {
							OpenFirstThemeAction(viewModel, context, chunk)
						}
						ThemeItemCard(skin, onClick)
					}

					// With five themes the chunks have sizes 2, 2 and 1. The last row takes the
					// else branch, and a Spacer fills its right half.
					if (chunk.size > 1) {
						Box(Modifier.weight(1f)) {
							val skin2 = chunk[1]
							// Built only for two-item chunks, because OpenSecondThemeAction reads
							// index 1.
							val onClick2 = remember(viewModel, context, chunk) {
								OpenSecondThemeAction(viewModel, context, chunk)
							}
							ThemeItemCard(skin2, onClick2)
						}
					} else {
						Spacer(Modifier.weight(1f))
					}
				}
			}
		}
	}
}
