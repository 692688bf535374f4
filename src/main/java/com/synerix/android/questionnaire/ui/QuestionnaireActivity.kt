/*
 * Shows the questionnaire held by QuestionnaireViewModel through QuestionnaireScreen, and dims the
 * UI while loading. The view model's questionnaire and loading LiveData are observed as Compose
 * state, so each new value recomposes the content. The screen gets the current model, which is
 * null until the first value arrives, an action handler, and finish as its close callback.
 */
package com.synerix.android.questionnaire.ui

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.synerix.android.questionnaire.model.QuestionnaireModel

import q1.v_2

import screen.QuestionnaireActionHandler
import screen.QuestionnaireScreen
import screen.ViewModelFactoryProducer

import viewmodel.QuestionnaireViewModel

class QuestionnaireActivity : ComponentActivity() {
    /**
     * viewModels creates the instance lazily on first access, which happens inside setContent,
     * using the factory from ViewModelFactoryProducer built with this activity and 0.
     */
    private val viewModel by viewModels<QuestionnaireViewModel>(factoryProducer = ViewModelFactoryProducer(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val pageModel: QuestionnaireModel? by viewModel.questionnaire.observeAsState()
            val showOverlay: Boolean? by viewModel.loading.observeAsState()
            // remember keyed on the activity keeps one handler across recompositions instead of
            // building a new one on every state change.
            QuestionnaireScreen(
                pageModel,
                remember(this) { QuestionnaireActionHandler(this) },
                this::finish
            )

            // Dimmed full-screen overlay with a progress indicator while loading
            if (showOverlay!!) {
                // The overlay is emitted after the screen, so it is drawn over it and covers it
                // while loading.
                Box(
                    modifier = Modifier.fillMaxSize().background(v_2.b.copy(alpha = 0.5f)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = v_2.d
                    )
                }
            }
        }
    }
}
