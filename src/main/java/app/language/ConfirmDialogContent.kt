/*
 * Lays out the language request sheet as a centred column on a rounded page-coloured card. The
 * entered text lives in inputState, which the caller owns, so the caller sees each edit and keeps
 * the text across recompositions.
 */
package app.language

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.task.ui.ButtonWithDefaults
import app.theme.AppColorScheme
import instagram.video.downloader.story.saver.ig.R
import ui.modifier.debouncedClickable

/**
 * The "tell us your language" sheet of [ConfirmDialog]: a close icon, the title, the search field
 * and a submit button, which passes the entered name on only when it is not blank (the button
 * turns grey while it is).
 */
@Composable
fun ConfirmDialogContent(
    colors: AppColorScheme,
    onClose: () -> Unit,
    onSubmit: (String) -> Unit,
    inputState: MutableState<String>,
) {
    // The padding comes before background, so the 16dp margin stays outside the rounded card.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).background(colors.pageBg, RoundedCornerShape(24.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(12.dp))
        // debouncedClickable sits before padding and size, so the tap area also covers the 12dp
        // end padding. align(End) moves the icon to the card's right edge.
        Icon(
            painter = painterResource(R.drawable.ic_close_white),
            contentDescription = "Selected",
            modifier = Modifier.debouncedClickable(onClick = onClose).padding(end = 12.dp).align(Alignment.End).size(24.dp),
            tint = colors.iconTint,
        )
        Text(
            text = stringResource(R.string.tell_us_language),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).wrapContentSize(Alignment.Center),
            color = colors.mainText,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        // Each edit is written straight back to inputState. That triggers recomposition, which
        // updates the button's colour.
        SearchField(inputState.value) { inputState.value = it }
        Spacer(Modifier.height(16.dp))
        // The colour and onClick use the same isBlank test. Example: "   " turns the button grey
        // and a tap does nothing, while " fr " is passed on untrimmed.
        ButtonWithDefaults(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            text = stringResource(R.string.submit),
            containerColor = if (!inputState.value.isBlank()) colors.primary else colors.buttonDisableBg,
            contentColor = Color.White,
            onClick = { if (!inputState.value.isBlank()) onSubmit(inputState.value) },
        )
        Spacer(Modifier.height(24.dp))
    }
}

/** Placeholder of the language search field. */
@Composable
fun SearchFieldPlaceholder(colors: AppColorScheme) {
    // Uses the scheme's placeholder colour, so the hint stands apart from entered text.
    Text(
        text = stringResource(R.string.please_enter_language_name),
        color = colors.textFieldPlaceHolder,
        fontSize = 15.sp,
    )
}
