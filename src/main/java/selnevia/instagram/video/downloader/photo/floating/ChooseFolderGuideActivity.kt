/*
 * Shows a translucent activity that holds nothing but one hint card at the bottom of the screen.
 * The theme style is chosen through resolveThemeStyle, dark or light as ThemeManager reports. The
 * whole window is a single click target that finishes the activity.
 */
package selnevia.instagram.video.downloader.photo.floating

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog2.ComposeUiHelper
import app.skin.ThemeManager
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

/**
 * A translucent screen over the system folder picker that tells what the chosen folder is for; a
 * tap anywhere closes it.
 */
class ChooseFolderGuideActivity : BaseCompatActivity() {
    /**
     * Returns a translucent style, so the screen below stays visible around the card. The dark or
     * light variant follows ThemeManager.isDarkTheme().
     */
    override fun resolveThemeStyle(): Int {
        return if (ThemeManager.isDarkTheme()) R.style.AppTranslucent_Dark
        else R.style.AppTranslucent_Light
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            GuideContent()
        }
    }

    @Composable
    fun GuideContent() {
        // fillMaxSize together with clickable makes any tap, on the card or outside it, close the
        // page. indication = null removes the ripple that would otherwise flash over the whole
        // screen. The remembered interaction source is passed because that overload of clickable
        // requires one.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { finish() },
            contentAlignment = Alignment.BottomCenter
        ) {
            // The tip string has a placeholder that is filled with the app name. The first padding
            // keeps the card 16dp from the screen edges, the background draws the rounded card,
            // and the second padding puts 24dp between the card edge and the text.
            Text(
                text = stringResource(R.string.storage_permission_tips, stringResource(R.string.app_name)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .background(
                        ComposeUiHelper.resolveThemeColor(R.attr.common_bg_dialog),
                        RoundedCornerShape(24.dp)
                    )
                    .padding(24.dp),
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }
}
