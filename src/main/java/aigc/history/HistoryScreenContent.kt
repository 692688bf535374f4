/*
 * Draws the history screen as one column: a top bar, a divider and the media tab row, then a
 * spinner, the empty view or a two-column grid. Every input arrives as a State holder and is read
 * during composition, so the screen redraws when any of those values changes. User actions go to
 * the view model instead of changing the holders here. isSelecting and selectedTab are
 * MutableState but are only read in this class; a tab change goes through viewModel.selectTab.
 */
package aigc.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColorScheme
import app.widget.HeaderDivider
import app.layout.k2_2

class HistoryScreenContent(
    private val onBack: () -> Unit,
    private val viewModel: AigcHistoryViewModel,
    private val gridState: LazyGridState,
    private val records: State<List<HistoryDisplayItem>>,
    private val selection: State<Set<String>>,
    private val isSelecting: MutableState<Boolean>,
    private val onItemClick: (HistoryDisplayItem) -> Unit,
    private val isEditing: State<Boolean>,
    private val showSensitiveTips: State<Boolean>,
    private val selectedTab: MutableState<MediaType2>,
    private val isGenerating: State<Boolean>,
    private val colors: AppColorScheme,
) {
    /**
     * Called with the scaffold's inner padding, which is applied to the whole column.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding)
        ) {
            // The edit, select-all and delete callbacks call the view model; the flags are read
            // fresh on each composition.
            HistoryTopBar(
                isSelecting.value,
                isEditing.value,
                showSensitiveTips.value,
                onBack,
                { viewModel.toggleEditMode() },
                { viewModel.toggleSelectAll() },
                { viewModel.deleteSelected() },
                k2_2.c(Modifier)
            )
            HeaderDivider(Modifier)
            Spacer(Modifier.height(8.dp))

            ContentTab(
                selectedTab = selectedTab.value,
                onTabSelected = { viewModel.selectTab(it) }
            )
            Spacer(Modifier.height(8.dp))

            // The generating flag is checked first, so the spinner replaces the grid even when
            // records exist. weight(1f) fills the column height left below the tabs.
            if (isGenerating.value) {
                Box(
                    modifier = Modifier.weight(1f).fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(44.dp),
                        color = colors.primary
                    )
                }
            } else if (records.value.isEmpty()) {
                // Reached only when nothing is generating and the list is empty.
                EmptyHistory(Modifier.weight(1f), onBack)
            } else {
                // Two fixed columns, with 10 dp between columns and 8 dp between rows.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    state = gridState,
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // records and selection are passed as State holders, not as their current
                    // values.
                    historyItems(records, viewModel, onItemClick, selection, isSelecting)
                }
            }

        }

    }
}
