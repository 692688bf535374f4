/*
 * Fills the available space with the theme's dialog background, rounded only at the top corners,
 * and hosts RecommendScreen inside it. onDismissRequest is passed as the close action and
 * showDetails as enabled.
 */
package app.recommend

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import recommend.RecommendViewModel
import recommend.RecommendViewModelFactory
import app.theme.LocalAppColorScheme as LocalAppTheme

/**
 * 推荐弹窗内容：顶部圆角容器，内部自行获取 RecommendViewModel
 */
@Composable
fun RecommendDialog(
    onDismissRequest: () -> Unit,
    showDetails: Boolean,
) {
    val theme = LocalAppTheme.current

    // Scoped to the nearest ViewModelStoreOwner; the factory is only used when that store has no
    // instance yet.
    val viewModel = viewModel<RecommendViewModel>(factory = RecommendViewModelFactory())

    val dialogShape = RoundedCornerShape(topStart = 24f.dp, topEnd = 24f.dp)

    // Clipping after the background keeps child content inside the rounded top corners.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.dialogBg, dialogShape)
            .clip(dialogShape)
    ) {
        RecommendScreen(
            viewModel = viewModel,
            onClose = onDismissRequest,
            enabled = showDetails
        )
    }
}
