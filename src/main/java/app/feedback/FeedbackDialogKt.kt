/*
 * Builds a bottom-sheet feedback form in Compose with a report-type chooser, an email field that a
 * Google sign-in can fill, a free-text box and a submit button. FeedbackTypeDialog wraps
 * FeedbackContent in a rounded panel. FeedbackContent keeps the three form values in remembered
 * state and gives each child a callback that writes back into that state. Submit becomes active
 * only when a type is picked and both the email and the description are non-empty. On click it
 * hides the keyboard, starts the SubmitFeedback call in a coroutine, passes the same three values
 * to onSubmit and dismisses.
 */
package app.feedback

import app.download.EventAgent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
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
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.android.now.feedback.settings.SubmitFeedback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import instagram.video.downloader.story.saver.ig.R

import kotlinx.coroutines.launch

import app.dialog2.ComposeUiHelper.resolveThemeColor as attrColor
import theme.LocalSemiColors

import widget.AppButton
import widget.AppImage
import widget.AppText

@Composable
fun Modifier.feedbackTextField(placeholder: String, text: String, onTextChange: (String) -> Unit) {
    val semi = LocalSemiColors.current
    EmailInputField(
        modifier = this.padding(16.dp),
        value = text,
        onValueChange = onTextChange,
        placeholderText = placeholder,
        textStyle = TextStyle(color = semi.textLevel2, fontSize = 15.sp),
        placeholderTextStyle = TextStyle(color = semi.textLevel3, fontSize = 15.sp)
    )
}

@Composable
fun BoxScope.FeedbackContent(
    reportItems: List<SelectItem>,
    submitFeedback: SubmitFeedback,
    onSubmit: (String, Int, String) -> Unit,
    dismissAction: () -> Unit
) {
    val ctx = LocalContext.current
    val sem = LocalSemiColors.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    // The icon is placed before the Column, so it overlays the top-right of the header row.
    // Tapping it only calls dismissAction, so nothing is submitted.
    AppImage(
        modifier = Modifier
            .clickable(onClick = dismissAction)
            .align(Alignment.TopEnd)
            .padding(16.dp)
            .size(24.dp),
        painter = painterResource(id = R.mipmap.auc_ic_dialog_close_filled)
    )

    // Holds the email. EmailAutoFillHandler writes it on first composition, on typing and after a
    // successful Google sign-in.
    val ilStateValue = remember { mutableStateOf("") }

    // Holds the free-text description typed into the 120dp box below.
    val rtStateValue = remember { mutableStateOf("") }

    // Holds the index into reportItems, where -1 means nothing is chosen yet. While it stays -1,
    // enableBtn is false.
    val rtIndex = remember { mutableIntStateOf(-1) }

    Column(modifier = Modifier.fillMaxWidth()) {
        AppText(
            modifier = Modifier
                .height(56.dp)
                .padding(start = 16.dp)
                .wrapContentHeight(),
            text = stringResource(R.string.feedback)
        )
        HorizontalDivider(thickness = 0.5.dp, color = attrColor(R.attr.common_divider))

        Text(
            text = stringResource(R.string.feedback_select_report_type),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(40.dp)
                .wrapContentHeight(),
            color = sem.textLevel2,
            fontSize = 15.sp,
            fontWeight = FontWeight.W600
        )

        // Only one index is kept, so tapping another item replaces the choice. Tapping the chosen
        // item sets the same index again and never clears it.
        ReportTypeList(
            items = reportItems,
            indexValue = rtIndex.intValue,
            onSelect = {
                rtIndex.intValue = it
            })

        Spacer(Modifier.height(16.dp))

        // The handler reports the last signed-in account's email right away, so this value can be
        // non-empty before the user types anything.
        EmailAutoFillHandler(onEmailChange = { ilStateValue.value = it })

        Spacer(Modifier.height(16.dp))

        // input
        Text(
            text = stringResource(R.string.feedback_additional_information),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(40.dp)
                .wrapContentHeight(),
            color = sem.textLevel2,
            fontSize = 15.sp,
            fontWeight = FontWeight.W600
        )

        // The horizontal padding sits outside the rounded background and the fixed 120dp height.
        // feedbackTextField then adds a further 16dp inside, so the text starts inset from the
        // rounded edge.
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(sem.bgLevel2, RoundedCornerShape(8.dp))
            .height(120.dp)
            .feedbackTextField(
                placeholder = stringResource(R.string.share_your_issues_or_feedback),
                text = rtStateValue.value,
                onTextChange = { rtStateValue.value = it }
            )

        Spacer(Modifier.height(24.dp))
        // Example: with a type chosen and an email prefilled, the button stays disabled until the
        // description has at least one character. A description made only of spaces already counts
        // as non-empty.
        val enableBtn = rtStateValue.value.isNotEmpty() && rtIndex.intValue >= 0 && ilStateValue.value.isNotEmpty()

        // The disabled look uses fixed grey pairs picked by sem.isDark, while the enabled look
        // uses the app accent with white text.
        val buttonColor = if (enableBtn) {
            colorResource(R.color.colorAccent)
        } else {
            Color(if (sem.isDark) 0xFF4D4A4D else 0xFFCCCACC)
        }
        val buttonContentColor = if (enableBtn) Color.White else Color(if (sem.isDark) 0xFF999799 else 0xFF807E80)

        // submit btn
        AppButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.feedback_submit),
            backgroundColor = buttonColor,
            contentColor = buttonContentColor,
            height = 48.dp,
            fontSize = 16.sp,
            onClick = {
                if (enableBtn) {
                    // The click handler runs even when the button looks disabled. The enableBtn
                    // check makes such clicks do nothing.
                    keyboardController?.hide()
                    // The submit call runs on its own in rememberCoroutineScope. The lines after
                    // it run right away and do not wait for it to finish.
                    coroutineScope.launch {
                        submitFeedback.didSubmitFeedback(rtStateValue.value, rtIndex.intValue, ilStateValue.value)
                    }
                    onSubmit(rtStateValue.value, rtIndex.intValue, ilStateValue.value)
                    dismissAction()
                }
            })

        Spacer(Modifier.height(32.dp))
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReportTypeList(items: List<SelectItem>, indexValue: Int, onSelect: (Int) -> Unit) {
    val sem = LocalSemiColors.current
    FlowRow(
        Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items.forEachIndexed { index, item ->
            FeedbackItemText(item.title, indexValue == index, sem) { onSelect(index) }
        }
    }
}

@Composable
fun EmailAutoFillHandler(onEmailChange: (String) -> Unit) {
    val context = LocalContext.current
    // remember builds the client once and keeps it across recompositions. The client asks for the
    // email scope on top of the default sign-in.
    val googleSignInClient = remember { GoogleSignIn.getClient(context, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()) }

    // The field starts with the email of the last signed-in account, or empty text when there is
    // no account or it has no email.
    val emailAddress = remember { mutableStateOf(TextFieldValue(GoogleSignIn.getLastSignedInAccount(context)?.email ?: "")) }

    // Report the prefilled email once.
    LaunchedEffect(Unit) {
        // With no prior account this reports an empty string, so the submit button stays disabled
        // until an email is entered.
        onEmailChange(emailAddress.value.text)
    }

    val googleSignInLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only a successful result with a non-null email changes anything. A failed or cancelled
        // sign-in leaves the field and the parent state as they were.
        GoogleSignIn.getSignedInAccountFromIntent(it.data).addOnSuccessListener { acc ->
            acc.email?.let { addr ->
                onEmailChange(addr)
                // The parent is told first, then the local field is replaced with the new address.
                emailAddress.value = TextFieldValue(addr)
            }
        }
    }

    val sem = LocalSemiColors.current
    Text(
        text = stringResource(R.string.feedback_email),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(40.dp)
            .wrapContentHeight(),
        color = sem.textLevel2,
        fontSize = 15.sp,
        fontWeight = FontWeight.W600
    )

    ConstraintLayout(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(sem.bgLevel2, RoundedCornerShape(8.dp))
    ) {
        val emailRef = createRef()
        val autoFillRef = createRef()
        val dividerRef = createRef()

        BasicTextField(
            value = emailAddress.value,
            onValueChange = {
                emailAddress.value = it
                onEmailChange(it.text)
            },
            modifier = Modifier
                .padding(start = 16.dp)
                .constrainAs(emailRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(autoFillRef.start)
                    // fillToConstraints sizes the field to the space between the parent start and
                    // the auto-fill row. A long address therefore scrolls inside that width
                    // instead of pushing the button off the row.
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                }
                .fillMaxWidth(),
            textStyle = TextStyle(color = sem.textLevel2, fontSize = 15.sp),
            singleLine = true,
            cursorBrush = SolidColor(colorResource(R.color.colorAccent)),
            decorationBox = { innerTextField ->
                if (emailAddress.value.text.isEmpty()) {
                    // The hint shows only while the field is empty. innerTextField is still
                    // composed after it, so the cursor appears over the hint.
                    Text(
                        stringResource(R.string.feedback_enter_email),
                        style = TextStyle(color = sem.textLevel4, fontSize = 15.sp)
                    )
                }
                innerTextField()
            }
        )

        // Sits between the field and the auto-fill row, 1dp wide. Its height matches the auto-fill
        // row minus 10dp of padding at the top and the bottom.
        VerticalDivider(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .constrainAs(dividerRef) {
                    top.linkTo(autoFillRef.top)
                    bottom.linkTo(autoFillRef.bottom)
                    start.linkTo(emailRef.end)
                    end.linkTo(autoFillRef.start)
                    width = Dimension.value(1.dp)
                    height = Dimension.fillToConstraints
                },
            color = sem.bgLevel2
        )

        Row(
            modifier = Modifier
                .constrainAs(autoFillRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
                .clickable {
                    // Logs the tap first. It then signs out and opens the sign-in intent only when
                    // signOut completes, whether that sign-out succeeded or failed.
                    EventAgent.logEvent("feedback_dialog_email_click", null)
                    googleSignInClient.signOut().addOnCompleteListener {
                        googleSignInLauncher.launch(googleSignInClient.signInIntent)
                    }
                }) {
            Text(
                text = stringResource(R.string.feedback_auto_fill),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 14.dp)
                    .widthIn(max = 90.dp)
                    .align(Alignment.CenterVertically),
                color = colorResource(R.color.colorAccent),
                fontSize = 13.sp,
                fontWeight = FontWeight.W600
            )
        }
    }
}

@Composable
fun FeedbackTypeDialog(
    items: List<SelectItem>,
    submitFeedback: SubmitFeedback,
    onSubmit: (String, Int, String) -> Unit,
    onClose: () -> Unit
) {
    // Supplies the BoxScope that FeedbackContent needs. The panel takes its background from the
    // common_bg_dialog theme attribute, with only the top corners rounded at 24dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                attrColor(R.attr.common_bg_dialog),
                RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
            )
            .wrapContentSize(Alignment.BottomCenter)
    ) {
        FeedbackContent(
            reportItems = items,
            submitFeedback = submitFeedback,
            onSubmit = onSubmit,
            dismissAction = onClose
        )
    }
}

@Composable
fun EmailInputField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onFocusChanged: (FocusState) -> Unit = {},
    placeholderText: String,
    textStyle: TextStyle,
    placeholderTextStyle: TextStyle
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged(onFocusChanged),
        textStyle = textStyle,
        singleLine = false,
        cursorBrush = SolidColor(colorResource(R.color.colorAccent)),
        decorationBox = @Composable { it ->
            Box {
                if (value.isEmpty()) Text(placeholderText, style = placeholderTextStyle)
                it()
            }
        }
    )
}
