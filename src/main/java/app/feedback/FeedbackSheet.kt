/*
 * Builds the feedback sheet in Compose and keeps its form state local: the chosen type index, the
 * email and the report text. The email is held twice: as plain text, which the completeness check
 * reads, and as a TextFieldValue, which the field shows. Both must change together. Google sign-in
 * fills the email through an activity-result launcher whose handler receives both holders. The
 * submit button always gets a FeedbackSubmitAction built from the current states plus a flag that
 * says whether all three inputs are filled.
 */
package app.feedback

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.download.EventAgent
import app.theme.LocalAppColorScheme
import com.android.now.feedback.settings.SubmitFeedback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import instagram.video.downloader.story.saver.ig.R
import theme.SemiColors
import widget.AppButton
import widget.AppImage
import widget.AppText

/** One report type of the older feedback sheet (FeedbackTypeDialog). */
class SelectItem(val title: String)

/**
 * A report-type chip: filled with the accent colour while selected.
 */
@Composable
fun FeedbackItemText(title: String, selected: Boolean, colors: SemiColors, onClick: () -> Unit) {
    /**
     * Clip comes before background, so the fill takes the rounded shape. Clickable comes before
     * padding, so the whole padded chip is the touch target.
     */
    Text(
        text = title,
        color = if (selected) Color.White else colors.textLevel2,
        fontSize = 15.sp,
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(if (selected) colorResource(R.color.colorAccent) else colors.bgLevel2)
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp, horizontal = 16.dp)
    )
}

/**
 * The feedback sheet: an issue type (its key is sent, the label shown), an email (typed, or taken
 * from a Google account), and the text of the report. Submitting runs onUploadLog with the text,
 * the email and the type key, posts the form in the background (feedback), and closes the sheet
 * once the post is done.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showFeedbackDialog(
    issueTypes: List<Pair<String, Int>>,
    feedback: SubmitFeedback?,
    onUploadLog: ((content: String, email: String, type: String) -> Unit)?,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val colors = LocalAppColorScheme.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The scope is cancelled when the sheet leaves composition, so the submit action's background
    // post is tied to the sheet's lifetime.
    val scope = rememberCoroutineScope()

    // -1: no type chosen yet.
    val typeState = remember { mutableIntStateOf(-1) }
    // Prefilled from the last signed-in Google account, if any.
    val emailState = remember { mutableStateOf(GoogleSignIn.getLastSignedInAccount(context)?.email ?: "") }
    // The field's value is seeded once from the prefilled email. After that, the field's
    // onValueChange and the sign-in handler keep it in step with emailState.
    val emailField = remember { mutableStateOf(TextFieldValue(emailState.value)) }
    val contentState = remember { mutableStateOf("") }

    // remember keeps one sign-in client across recompositions. requestEmail makes the chosen
    // account carry its email address.
    val signInClient = remember {
        GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        )
    }
    // The result handler receives both email holders, so an account picked here updates what the
    // field shows and what validation reads.
    val signInLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GoogleSignInResultHandler(emailField, StateSetter(emailState))
    )

    val labelStyle = TextStyle(color = colors.mainText, fontSize = 15.sp, fontWeight = FontWeight.W600)
    val inputStyle = TextStyle(color = colors.mainText, fontSize = 15.sp)
    val hintStyle = TextStyle(color = colors.textFieldPlaceHolder, fontSize = 15.sp)

    // Only the top corners are rounded, giving the sheet its shape above the bottom edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.dialogBg, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
    ) {
        // Clickable comes before padding, so the touch target is the 24dp icon plus 16dp on each
        // side, 56dp in all.
        AppImage(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .clickable(onClick = onDismiss)
                .padding(16.dp)
                .size(24.dp),
            painter = painterResource(id = R.mipmap.auc_ic_dialog_close_filled)
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            // wrapContentHeight after height(56dp) centres the title vertically within that 56dp
            // band.
            AppText(
                modifier = Modifier.height(56.dp).padding(start = 16.dp).wrapContentHeight(),
                text = stringResource(R.string.feedback)
            )
            HorizontalDivider(thickness = 0.5.dp, color = colors.divider)

            Text(
                text = stringResource(R.string.feedback_select_report_type),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(40.dp).wrapContentHeight(),
                style = labelStyle
            )
            // FlowRow wraps the chips onto new lines as needed, with 12dp between chips and 8dp
            // between lines.
            FlowRow(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A tap stores the chip's index, which replaces the -1 "none chosen" value and
                // counts toward completeness.
                IssueTypeChips(issueTypes, typeState.intValue, colors) { typeState.intValue = it }
            }

            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.feedback_email),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(40.dp).wrapContentHeight(),
                style = labelStyle
            )
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .background(colors.tabBg, RoundedCornerShape(8.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val hint = stringResource(R.string.feedback_enter_email)
                // Both email states are written together, so the completeness check always sees
                // the same text as the field.
                BasicTextField(
                    value = emailField.value,
                    onValueChange = {
                        emailField.value = it
                        emailState.value = it.text
                    },
                    modifier = Modifier.weight(1f).padding(start = 16.dp),
                    textStyle = inputStyle,
                    singleLine = true,
                    cursorBrush = SolidColor(colorResource(R.color.colorAccent)),
                    decorationBox = { inner -> PlaceholderTextField(emailField.value.text, hint, hintStyle, inner) }
                )
                // widthIn caps the auto-fill link at 90dp, so a long translation wraps instead of
                // squeezing the email field.
                Text(
                    text = stringResource(R.string.feedback_auto_fill),
                    modifier = Modifier
                        .clickable {
                            // The event is logged before the sign-out starts the account picker.
                            EventAgent.logEvent("feedback_dialog_email_click", null)
                            // Signed out first, so that the account picker shows again.
                            signInClient.signOut().addOnCompleteListener(GoogleSignInLauncher(signInClient, signInLauncher))
                        }
                        .padding(horizontal = 16.dp, vertical = 14.dp)
                        .widthIn(max = 90.dp),
                    color = colorResource(R.color.colorAccent),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W600
                )
            }

            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.feedback_additional_information),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(40.dp).wrapContentHeight(),
                style = labelStyle
            )
            val contentHint = stringResource(R.string.share_your_issues_or_feedback)
            // The outer padding keeps a 16dp margin around the grey box, and the inner padding
            // keeps the text 16dp inside its fixed 120dp height.
            BasicTextField(
                value = contentState.value,
                onValueChange = { contentState.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(colors.tabBg, RoundedCornerShape(8.dp))
                    .height(120.dp)
                    .padding(16.dp),
                textStyle = inputStyle,
                cursorBrush = SolidColor(colorResource(R.color.colorAccent)),
                decorationBox = { inner -> PlaceholderTextField(contentState.value, contentHint, hintStyle, inner) }
            )

            Spacer(Modifier.height(24.dp))
            // All three filled: the submit goes through; otherwise it tells what is missing.
            val complete = typeState.intValue >= 0 && emailState.value.isNotEmpty() && contentState.value.isNotEmpty()
            // The colour follows complete, but onClick is set either way. For example, with type
            // 0, an email filled and empty content, complete is false: the button is grey, yet
            // tapping still reaches FeedbackSubmitAction with that flag.
            AppButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource(R.string.feedback_submit),
                backgroundColor = if (complete) colorResource(R.color.colorAccent) else colors.buttonDisableBg,
                onClick = FeedbackSubmitAction(
                    complete, context, onUploadLog, issueTypes, feedback, keyboardController,
                    emailState, contentState, typeState, scope, onDismiss
                )
            )
            Spacer(Modifier.height(32.dp))
        }
    }
}
