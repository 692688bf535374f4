/*
 * Builds the language picker. languageScreen puts LanguageDialogContent inside a scaffold over the
 * page background. languageListContent keeps the pending choice in local state and shows a title
 * bar, a two-column grid of languageItem cards, the save bar and a link for missing languages.
 * Taps on cards only change that local state; the choice reaches the caller when the save bar
 * passes the current value to onSaveClick.
 */
@file:JvmName("LanguageSelectionScreens")

package app.language

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.modifier.debouncedClickable
import app.callbacks2.TokenLogAction
import app.compose.ui2.TitleBarWithIcon
import app.theme.AppColorScheme
import app.theme.LocalAppColorScheme
import dimens.textSize as fontSize
import instagram.video.downloader.story.saver.ig.R
import localization.localizedString

/**
 * One selectable card; the accent border and the check icon from LanguageCardContent both depend
 * on selected, and the whole card is the click target for onClick.
 */
@Composable
fun languageItem(language: LanguageItem, selected: Boolean, onClick: () -> Unit) {
    val colorScheme: AppColorScheme = LocalAppColorScheme.current
    // Border stays null for unselected cards, so they are drawn without an outline; selected ones
    // get a 2dp accent stroke.
    var border: BorderStroke? = null
    if (selected) {
        border = BorderStroke(2.0.dp,
            SolidColor(value = colorResource(id = R.color.colorAccent)))
    }
    Card(modifier = Modifier.fillMaxWidth(1.0F)
        .clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = colorScheme.tabBg),
        border = border,
        content = { LanguageCardContent(selected, language, colorScheme).invoke(this) })
}

/**
 * Languages and selection are passed on unchanged to LanguageDialogContent.
 */
@Composable
fun languageScreen(
    viewModel: LanguageViewModel,
    languages: ArrayList<LanguageItem>,
    selectedLanguage: LanguageItem,
    onBackClick: () -> Unit,
    onSaveClick: (LanguageItem?) -> Unit,
) {
    // The page colour is painted on the scaffold's own background and the container is
    // transparent, so that colour is what shows behind the content.
    val colorScheme: AppColorScheme = LocalAppColorScheme.current
    Scaffold(modifier = Modifier.fillMaxSize().background(color = colorScheme.pageBg, shape = RectangleShape),
        containerColor = Color.Transparent,
        content = { LanguageDialogContent(viewModel, languages, selectedLanguage, onBackClick, onSaveClick).invoke(it) })
}

/**
 * selectedLanguage only seeds the pending choice: the state is remembered without a key, so a
 * different selectedLanguage passed on later recompositions leaves the current choice unchanged.
 */
@Composable
fun languageListContent(
    modifier: Modifier,
    viewModel: LanguageViewModel,
    languages: ArrayList<LanguageItem>,
    selectedLanguage: LanguageItem,
    onBackClick: () -> Unit,
    onSaveClick: (LanguageItem?) -> Unit,
    onCannotFindClick: () -> Unit,
) {
    val selectedState: MutableState<LanguageItem> = remember { mutableStateOf(selectedLanguage) }
    val colorScheme: AppColorScheme = LocalAppColorScheme.current
    // The grid takes weight 1 so it fills and scrolls within the height left over, keeping the
    // save bar and link below it on screen. Its content is rebuilt only when the languages list
    // instance changes. The save lambda reads selectedState.value when clicked, so it passes the
    // latest tap rather than the value at composition. The link's click goes through
    // TokenLogAction, which is rebuilt only when onCannotFindClick changes.
    Column(modifier = modifier.fillMaxSize(),
        content = {
            TitleBarWithIcon(modifier = Modifier,
                title = localizedString(R.string.choose_language),
                titleIconPainter = painterResource(R.mipmap.auc_ic_back_arrow),
                onTitleIconClick = onBackClick,
                endPadding = 0.dp)
            Divider(color = colorScheme.divider, thickness = 1.0.dp)
            LazyVerticalGrid(modifier = Modifier.weight(1.0F, true),
                columns = GridCells.Fixed(2),
                content = remember(languages) { LanguageGridContent(selectedState, languages) },
                contentPadding = PaddingValues(16.0.dp),
                verticalArrangement = Arrangement.spacedBy(12.0.dp),
                horizontalArrangement = Arrangement.spacedBy(12.0.dp))
            Spacer(modifier = Modifier.height(16.0.dp))
            app.language.saveBar(viewModel, remember(onSaveClick) { { onSaveClick(selectedState.value) } })
            Spacer(modifier = Modifier.height(14.0.dp))
            Text(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.0.dp).wrapContentSize(Alignment.Center).debouncedClickable(onClick = remember(onCannotFindClick) { TokenLogAction(onCannotFindClick,
                1) }),
                text = localizedString(R.string.can_not_find_your_language),
                color = colorResource(R.color.colorAccent),
                fontSize = fontSize(13),
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(24.0.dp))
        })
}

@Composable
fun saveBar(viewModel: LanguageViewModel, onClick: () -> Unit) {
    // A full-width accent button 48dp tall with 16dp side padding; SaveButtonContent decides its
    // label from the view model.
    Button(onClick = onClick,
        modifier = Modifier.fillMaxWidth(1.0F)
            .height(48.0.dp)
            .padding(horizontal = 16.0.dp),
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.colorAccent)),
        contentPadding = ButtonDefaults.ContentPadding,
        content = { SaveButtonContent(viewModel).invoke(this) })
}
