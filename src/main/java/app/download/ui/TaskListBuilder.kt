/*
 * Builds the rows of a lazy download list, one row per task in the observed state. Each row is a
 * swipe-to-delete item followed by a 0.5 dp divider in the theme's divider color. Only the final
 * row also gets 60 dp of empty space below it.
 */
package app.download.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope
import com.synerix.android.downloader.downloading.data.LoadingTask
import app.downloading.DownloadingViewModel
import app.theme.AppColorScheme as AppColors
class TaskListBuilder(
    private val taskListState: MutableState<List<LoadingTask>>,
    private val viewModel: DownloadingViewModel,
    private val colors: AppColors
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        p1.items(
            count = taskListState.value.size,
        ) { index ->
            val task = taskListState.value[index]
            SwipeDeleteItem(viewModel, task)
            HorizontalDivider(
                thickness = 0.5.dp,
                color = colors.divider
            )
            // Extra space below the last item
            if (index == taskListState.value.size - 1) {
                Spacer(
                    modifier = Modifier.height(60.dp)
                )
            }
        }
    }
}
