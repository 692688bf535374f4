/*
 * Builds the questionnaire page in Compose over a QuestionnaireAnswers object that stores choices
 * in a plain map. QuestionnaireScreen creates that object per model, together with a
 * ProgressUpdater that saves the answered count and increments a revision counter. The counter is
 * published through LocalAnswerRevision, and every row that reads the answers keys its remember on
 * it, so each reported change makes those rows read the map again. Rows write either through
 * selectChoice or directly into answers.answers followed by notifyProgress. The submit button
 * checks completeness and email validity before calling onSubmit.
 */
package questionnaire.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.questionnaire.QuestionnaireAnswers
import com.synerix.android.questionnaire.model.AnswerModel
import com.synerix.android.questionnaire.model.QuestionModel
import com.synerix.android.questionnaire.model.QuestionType
import com.synerix.android.questionnaire.model.QuestionnaireModel
import instagram.video.downloader.story.saver.ig.R

/**
 * Bumped on every change of the answers, so that the rows that read it show the new choices:
 * QuestionnaireAnswers keeps them in a plain map, which Compose does not observe.
 */
private val LocalAnswerRevision = compositionLocalOf { 0 }

/**
 * The questionnaire page: a close button, the answered share of the questions, then the
 * questionnaire's rows (QuestionnaireContent). A null model (still loading, or failed) shows only
 * the close button.
 */
@Composable
fun QuestionnaireScreen(
    model: QuestionnaireModel?,
    onSubmit: (QuestionnaireModel, QuestionnaireAnswers) -> Unit,
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
    ) {
        // The close bar is drawn in every state, so the page can be left even while the model is
        // null.
        Box(modifier = Modifier.fillMaxWidth().height(48.dp)) {
            IconButton(onClick = onClose, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = Color.Black)
            }
        }
        if (model != null) {
            // Both counters and the answers are keyed on model, so a different questionnaire
            // starts again from zero with fresh answers.
            var revision by remember(model) { mutableIntStateOf(0) }
            var answered by remember(model) { mutableIntStateOf(0) }
            // The updater runs on every change of the answers; incrementing revision is what
            // triggers the rows' re-reads, while answered feeds the progress bar.
            val answers = remember(model) {
                QuestionnaireAnswers(model, ProgressUpdater { _, answeredCount, _ ->
                    answered = answeredCount
                    revision++
                })
            }
            val total = model.questions.size
            // Example: 3 of 4 answered gives 0.75; with no questions the guard gives 0 rather than
            // 0f / 0, which is NaN.
            LinearProgressIndicator(
                progress = { if (total == 0) 0f else answered.toFloat() / total },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            )
            // Reading revision here and providing it means each change reaches every row that
            // reads LocalAnswerRevision.
            CompositionLocalProvider(LocalAnswerRevision provides revision) {
                // weight(1f) gives the list the height left under the close bar and the progress
                // bar.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    content = QuestionnaireContent(model, answers, onSubmit)
                )
            }
        }
    }
}

@Composable
internal fun QuestionnaireTitleItem(questionnaire: QuestionnaireModel) {
    Text(
        text = questionnaire.title,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
internal fun SubTitleItem(questionnaire: QuestionnaireModel) {
    Text(
        text = questionnaire.subTitle,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        color = Color.Gray,
        fontSize = 13.sp
    )
}

/**
 * The row of each question, by position in questions.
 */
internal fun ChoiceItemContent(
    questions: List<QuestionModel>,
    answers: QuestionnaireAnswers
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    QuestionContent(questions[index], answers)
}

/**
 * A single shared 24 dp gap item for lazy lists, created once.
 */
internal object QuestionnaireLambdas {
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * The content type of every question row: none.
 */
internal class NullResultLambda : (Any?) -> Any? {
    /**
     * Every item gets null, the same for all rows.
     */
    override fun invoke(item: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullResultLambda()
    }
}

/**
 * Enabled once every question has an answer. An email question whose text is not an address
 * stops the submit with a hint.
 */
@Composable
internal fun SubmitButtonItem(
    questionnaire: QuestionnaireModel,
    answers: QuestionnaireAnswers,
    onSubmit: (QuestionnaireModel, QuestionnaireAnswers) -> Unit
) {
    // Reading the revision recomputes allAnswered after each change of the answers.
    val revision = LocalAnswerRevision.current
    val context = LocalContext.current
    // all on an empty question list is true, so a questionnaire without questions has the button
    // enabled at once.
    val allAnswered = remember(questionnaire, revision) { questionnaire.questions.all { answers.isAnswered(it) } }
    // Emails are checked at tap time over every stored answer: one invalid address shows the hint
    // and nothing is submitted; otherwise onSubmit gets the same answers object.
    Button(
        onClick = {
            if (answers.answers.values.any { it.hasInvalidEmail() }) {
                Toast.makeText(context, R.string.feedback_input_valid_email, Toast.LENGTH_SHORT).show()
            } else {
                onSubmit(questionnaire, answers)
            }
        },
        enabled = allAnswered,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    ) {
        Text(text = stringResource(R.string.submit))
    }
}

/**
 * One question: its text, then its answer area.
 */
@Composable
fun QuestionContent(question: QuestionModel, answers: QuestionnaireAnswers) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text(text = question.desc, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        Spacer(modifier = Modifier.height(6.dp))
        QuestionBody(question, answers)
    }
}

/**
 * The answer area by question type: radio buttons, check boxes, a drop-down, or (for a single
 * row) the text field of its only choice.
 */
@Composable
fun QuestionBody(question: QuestionModel, answers: QuestionnaireAnswers) {
    val revision = LocalAnswerRevision.current
    // selected is re-read from the answers whenever the revision changes, so the controls reflect
    // choices made anywhere.
    val selected = remember(question, revision) { answers.getChoices(question.id) }
    when (question.type) {
        // Single and multi choice share the same rows; the whole row and the control both call
        // selectChoice, and QuestionnaireAnswers decides how that changes the selection.
        QuestionType.SingleChoice, QuestionType.MultiChoice -> {
            question.choices.forEach { choice ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { answers.selectChoice(question, choice.id) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the control differs: a check box for multi choice, a radio button
                    // otherwise.
                    if (question.type == QuestionType.MultiChoice) {
                        Checkbox(
                            checked = choice.id in selected,
                            onCheckedChange = { answers.selectChoice(question, choice.id) }
                        )
                    } else {
                        RadioButton(
                            selected = choice.id in selected,
                            onClick = { answers.selectChoice(question, choice.id) }
                        )
                    }
                    Text(text = choice.desc, color = Color.Black, fontSize = 14.sp)
                }
            }
        }

        QuestionType.SingleDropDown -> DropDownView(question, answers)

        // A single-row question has no choice controls; its text field is added below.
        QuestionType.SingleRow -> Unit
    }
    // The text field appears for every single-row question, and for other types only while
    // isOtherChoiceActive says so.
    if (question.type == QuestionType.SingleRow || answers.isOtherChoiceActive(question)) {
        OtherInputField(question, answers)
    }
}

/**
 * A single choice picked from a menu; the field shows the chosen choice.
 */
@Composable
fun DropDownView(question: QuestionModel, answers: QuestionnaireAnswers) {
    val revision = LocalAnswerRevision.current
    // Not keyed on revision, so the menu's open state survives answer changes.
    var expanded by remember { mutableStateOf(false) }
    // The first selected id is mapped back to its choice; no selection, or a null from
    // findChoiceById, leaves the field text empty.
    val chosen = remember(question, revision) {
        answers.getChoices(question.id).firstOrNull()?.let { question.findChoiceById(it) }
    }
    Box {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = true }
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = chosen?.desc ?: "", color = Color.Black, fontSize = 14.sp)
            Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null, tint = Color.Black)
        }
        // Picking an item closes the menu first and then records the choice.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            question.choices.forEach { choice ->
                DropdownMenuItem(
                    text = { Text(text = choice.desc) },
                    onClick = {
                        expanded = false
                        answers.selectChoice(question, choice.id)
                    }
                )
            }
        }
    }
}

/**
 * The text typed for an "other" choice (or the only choice of a single-row question). Typing
 * picks that choice when it isn't picked yet and keeps the text in the answer.
 */
@Composable
private fun OtherInputField(question: QuestionModel, answers: QuestionnaireAnswers) {
    val revision = LocalAnswerRevision.current
    // The field shows only the stored text: a keystroke appears once a revision change makes this
    // remember read the map again.
    val text = remember(question, revision) { answers.answers[question.id]?.inputText ?: "" }
    // The field is single-line only for single-row questions, and an email question gets the email
    // keyboard.
    OutlinedTextField(
        value = text,
        onValueChange = { value ->
            val previous = answers.answers[question.id]
            val otherId = question.choices.firstOrNull { it.isOther }?.id ?: question.choices.firstOrNull()?.id
            val answer = when {
                // For a question with no stored answer, typing creates one holding the isOther
                // choice, else the first choice, else none, since listOfNotNull drops a null id.
                // An existing answer keeps its choices and only its text is replaced. After the
                // map write, notifyProgress reports the change.
                previous == null -> AnswerModel(question, listOfNotNull(otherId), value)
                else -> previous.copy(inputText = value)
            }
            answers.answers[question.id] = answer
            answers.notifyProgress()
        },
        modifier = Modifier.fillMaxWidth(),
        singleLine = question.type == QuestionType.SingleRow,
        keyboardOptions = KeyboardOptions(
            keyboardType = if (question.isEmailInput()) KeyboardType.Email else KeyboardType.Text
        )
    )
}
