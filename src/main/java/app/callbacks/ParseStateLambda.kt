/*
 * Builds composable lambdas that host parse messages and the multi-select panel, each reading its
 * state when composed so that changes trigger recomposition.
 */
package app.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import floating.wrapper.MultiSelectWrapper
import app.floating2.MultiSelectViewModel

/**
 * message.value is read inside the lambda, so a new message recomposes it; taps on the message do
 * nothing.
 */
fun parseMessageContent(message: State<String>): @Composable () -> Unit = {
    ParseMessage(message.value, onClick = {})
}

/**
 * Wraps the panel in a full-screen tinted backdrop and centres a 442dp-tall white rounded card;
 * confirm and dismiss are forwarded to the view model.
 */
fun multiSelectContent(viewModel: MultiSelectViewModel): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x66000000))
            .wrapContentSize(Alignment.Center),
    ) {
        MultiSelectWrapper(
            modifier = Modifier
                .height(442.dp)
                .padding(horizontal = 16.dp)
                .background(Color.White, RoundedCornerShape(24.dp)),
            state = viewModel.uiState.value,
            onConfirm = { viewModel.onConfirm() },
            onDismiss = { viewModel.onDismiss() },
        )
    }
}
