/*
 * Draws a card that asks the user to pick one or more reasons, with an optional free-text answer,
 * and then confirm. ReasonSheet owns the two pieces of state, the set of picked option keys and
 * the typed text, and passes them down to the other composables. SelectableRow reports clicks
 * through SelectionToggle, which receives the selected-set state. SearchField writes each edit
 * back into the text state. ReasonRow reads both states to choose its colour, and its click hands
 * the set and the text to onSelectionChange.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog2.ComposeUiHelper
import instagram.video.downloader.story.saver.ig.R

/**
 * Confirm button for the sheet. It uses the accent colour when something is selected and either no
 * hint is required or text has been typed. For example, allowed=true, showHint=true and empty text
 * falls to the theme colour, while the same inputs with text "x" give the accent colour.
 */
@Composable
fun ReasonRow(
    allowed: Boolean,
    showHint: Boolean,
    textState: TextFieldValue,
    textRes: Int,
    onConfirm: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .height(46.dp)
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The source is remembered so that the same instance survives recomposition. Passing it
        // together with indication = null removes the press ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Branch order matters: the first branch covers every allowed case without a hint, so the
        // second branch only runs when a hint is shown. The click handler below is built from the
        // same three inputs, so this colour and the action are derived from matching values.
        val backgroundColor = when {
            allowed && !showHint -> colorResource(R.color.colorAccent)
            allowed && textState.text.isNotEmpty() -> colorResource(R.color.colorAccent)
            else -> ComposeUiHelper.resolveThemeColor(R.attr.common_light_CCCACC)
        }
        // The clickable area fills the 46dp-tall, inset outer box, so the whole tinted rectangle
        // responds to touch and not just the label.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor, RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = ConfirmAction(onConfirm, showHint, allowed, textState),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(id = textRes),
                style = TextStyle(
                    color = colorResource(R.color.white),
                    fontSize = 15.sp,
                    lineHeight = 20.sp
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The text state is hoisted. This field never holds its own copy, so the caller reads the latest
 * value straight from the MutableState it passed in.
 */
@Composable
fun SearchField(
    textState: MutableState<TextFieldValue>,
    modifier: Modifier,
) {
    // Transparent indicator and background colours leave only the border from the caller's
    // modifier visible around the field.
    TextField(
        value = textState.value,
        onValueChange = { textState.value = it },
        modifier = modifier,
        textStyle = TextStyle(
            color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
            fontSize = 14.sp,
        ),
        shape = RoundedCornerShape(12.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        )
    )
}

/**
 * One option line: a 16dp check icon, an 8dp gap, then the label. The label takes the remaining
 * width, so long text wraps instead of pushing the icon.
 */
@Composable
fun SelectableRow(
    textRes: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Clickable is applied after padding, so the 24dp and 10dp insets are outside the touch area.
    // Only the padded content region reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .wrapContentHeight()
            .padding(horizontal = 24.dp, vertical = 10.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            if (selected) {
                Image(
                    painter = painterResource(R.drawable.ic_select_checked),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            } else {
                // Only the unselected icon is tinted to the theme colour. The checked icon keeps
                // its own drawable colours.
                Image(
                    painter = painterResource(R.drawable.ic_select_normal),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000))
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        Box(
            modifier = Modifier
                .weight(1.0f)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = stringResource(id = textRes),
                style = TextStyle(
                    color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
                    fontSize = 14.sp,
                    lineHeight = 22.sp,
                    fontWeight = FontWeight.W400,
                ),
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * Each option pairs a key, which is stored in the selection set, with a string resource for its
 * label. Because selection is tracked by key, two options sharing a key show and toggle as one.
 * The key "other" is special: it reveals the text field and makes typed text part of the confirm
 * rule.
 */
@Composable
fun ReasonSheet(
    titleRes: Int,
    hintRes: Int,
    options: List<Pair<String, Int>>,
    maxCount: Int,
    onDismiss: () -> Unit,
    onSelectionChange: (Set<String>, String) -> Unit,
) {
    // The context is captured here because SelectionToggle is built outside a composable scope,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    // The text and the selection are remembered separately. Typed text therefore stays in
    // textState even after "other" is deselected, and it is still passed on confirm.
    val textState = remember {
        mutableStateOf(TextFieldValue())
    }
    val selectedState = remember {
        mutableStateOf(emptySet<String>())
    }
    // Children of this Box are stacked. The close button is aligned to the top-end corner while
    // the column fills the width from the top.
    Box(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .wrapContentHeight()
            .background(ComposeUiHelper.resolveThemeColor(R.attr.common_light_FFFFFF), RoundedCornerShape(24.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // A 40dp touch target around a 24dp icon makes the close button easier to hit. It calls
        // onDismiss directly, without reporting any selection.
        Box(
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.TopEnd)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.common_ic_close_black),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(ComposeUiHelper.resolveThemeColor(R.attr.common_text_grey))
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(id = titleRes),
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = 24.dp),
                style = TextStyle(
                    color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp,
                ),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Rows are emitted in list order. With an empty list, only the title and the
            // disabled-coloured button appear, because the selection can never become non-empty.
            options.forEach {
                // Recomputed on every recomposition, so a change to selectedState redraws the
                // checkmarks and the "other" field.
                val selected = selectedState.value.contains(it.first)
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The current selected flag is captured when the toggle is created. A new
                    // toggle is built after each recomposition, so it sees the updated state.
                    SelectableRow(
                        textRes = it.second,
                        selected = selected,
                        onClick = SelectionToggle(selected, it.first, maxCount, context, selectedState),
                    )
                    // The "other" option reveals a free-text input
                    if (selected && it.first == "other") {
                        Spacer(modifier = Modifier.height(8.dp))
                        // It shares textState with ReasonRow, so typing here re-evaluates the
                        // button colour straight away.
                        SearchField(
                            textState = textState,
                            modifier = Modifier
                                .fillMaxWidth(1.0f)
                                .padding(horizontal = 24.dp)
                                .border(
                                    width = 1.dp,
                                    color = ComposeUiHelper.resolveThemeColor(R.attr.common_divider),
                                    shape = RoundedCornerShape(12.dp),
                                ),
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // allowed becomes true once any key is selected. showHint is true only while "other"
            // is selected, which then also requires non-empty text for the accent colour.
            ReasonRow(
                allowed = selectedState.value.isNotEmpty(),
                showHint = selectedState.value.contains("other"),
                textState = textState.value,
                textRes = hintRes,
                onConfirm = { onSelectionChange(selectedState.value, textState.value.text) },
            )
            // Bottom spacing inside the rounded background, so the button does not touch the
            // card's lower edge.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
