/*
 * Composables that draw a credits history page from a view model's state flows. HistoryContent
 * collects the history, balance and loading flows, then lays out a header bar above one scrolling
 * list. The list starts with BalanceCard, then for each history entry adds a date header followed
 * by one HistoryItemRow per record. Theme colors and typography are read once from composition
 * locals and passed down as arguments.
 */
package app.credits.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsHistoryItem
import java.text.NumberFormat
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.theme.AppColorScheme
import app.theme.AppTypography
import app.theme.LocalAppColorScheme
import app.theme.LocalAppTypography
import util.NumberFormatter
import app.compose.ui2.TitleBarWithIcon

/**
 * Holds no state, so each composable's output depends only on its arguments and composition
 * locals.
 */
object CreditsHistoryScreen {

    @Composable
    fun HistoryContent(
        viewModel: CreditsHistoryViewModel,
        onBackClick: () -> Unit,
    ) {
        val colorScheme = LocalAppColorScheme.current
        val typography = LocalAppTypography.current
        // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, and
        // reading .value below recomposes the list on each new emission.
        val historyData = viewModel.history.collectAsStateWithLifecycle()
        val credits = viewModel.creditsFlow.collectAsStateWithLifecycle()
        val loading = viewModel.loading.collectAsStateWithLifecycle()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorScheme.pageBg)
        ) {
            // statusBarsPadding keeps the header clear of the system status bar.
            Box(
                modifier = Modifier.statusBarsPadding()
                    .fillMaxWidth()
            ) {
                HeaderBar(stringResource(R.string.credits_history), onBackClick)
            }

            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The balance card is a list item rather than a fixed header, so it scrolls away
                // with the records.
                item {
                    BalanceCard(credits.value, colorScheme, typography)
                }

                // Each entry is split into a date and its records, and the order of iteration is
                // the order of the date groups on screen.
                historyData.value.forEach { (date, records) ->
                item(content = dateHeaderItem(date, typography, colorScheme))
                // No key is given, so records are identified by position within the list.
                items(records) { record ->
                    HistoryItemRow(
                        record = record,
                        operateNameRes = viewModel.typeLabels[record.operateName],
                        colorScheme = colorScheme,
                        typography = typography,
                    )
                    // The spacer sits inside each record item, so the gap also follows the last
                    // record of a group.
                    Spacer(modifier = Modifier.height(8.dp))
                }
                }
            }
        }
    }

    @Composable
    fun HeaderBar(title: String, onBackClick: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title bar take the full row width.
            TitleBarWithIcon(
                modifier = Modifier.weight(1.0f),
                titleIconPainter = painterResource(R.mipmap.auc_ic_back_arrow),
                title = title,
                onTitleIconClick = onBackClick,
            )
        }
    }

    @Composable
    fun BalanceCard(
        count: Int,
        colorScheme: AppColorScheme,
        typography: AppTypography,
    ) {
        // A fixed US locale gives comma grouping on every device, for example 12345 becomes
        // "12,345".
        val numbertext = NumberFormat.getNumberInstance(Locale.US).format(count)

        // Padding comes before height and paint, so the 108dp box and its stretched background
        // both sit inside the margins.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .height(108.dp)
                .paint(
                    painterResource(R.drawable.bg_credit_history_top),
                    contentScale = ContentScale.FillBounds,
                ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    text = stringResource(R.string.current_credits),
                    color = colorScheme.mainText,
                    style = typography.title1Bold,
                )
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(46.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null contentDescription marks the star as decorative for accessibility
                    // services.
                    Image(
                        painter = painterResource(R.drawable.ic_aigc_credit_star_big),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        colorFilter = ColorFilter.tint(colorScheme.primary),
                    )
                    Text(
                        text = numbertext,
                        modifier = Modifier.padding(start = 4.dp),
                        color = colorScheme.mainText,
                        style = typography.title2Bold,
                    )
                }
            }
        }
    }

    @Composable
    fun HistoryItemRow(
        record: CreditsHistoryItem,
        operateNameRes: Int?,
        colorScheme: AppColorScheme,
        typography: AppTypography,
    ) {
        val colorEarn = colorScheme.mainText
        // Only strictly positive points count as earned, so zero and negative amounts share the
        // plain text color.
        val isEarn = record.points > 0

        // The first padding is the outer margin, the background fills what remains, and the second
        // padding insets the text inside the card.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(50.dp)
                .background(colorScheme.cardBg, RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = operateNameRes?.let { stringResource(it) } ?: record.operateName,
                modifier = Modifier.weight(1.0f),
                color = colorEarn,
                style = typography.calloutRegular,
            )
            // Forces a left-to-right layout so the amount is laid out the same way under
            // right-to-left locales.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Text(
                    text = if (isEarn) NumberFormatter.format(record.points, "") else record.points.toString(),
                    color = if (isEarn) accentColor else colorEarn,
                    style = typography.calloutRegular,
                )
            }
        }
    }

}

/**
 * Top-level so other code can share it, and it takes the device locale when this file's properties
 * are initialized.
 */
val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())

/**
 * Fully opaque green, used only for earned amounts.
 */
private val accentColor = Color(0xFF30D158)
