/*
 * Shows a questionnaire screen whose model comes from a view model built for the URI passed in the
 * intent, and lays a dimmed spinner over it while loading. Both flows are collected with lifecycle
 * awareness, so collection pauses while the activity is stopped.
 */
package com.android.now.questionnaire.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import questionnaire.ui.QuestionnaireScreen
import questionnaire.ui.QuestionnaireSubmitHandler
import viewmodel.QuestionnaireViewModel
import viewmodel.QuestionnaireViewModelFactory

class QuestionnaireActivity : ComponentActivity() {
    /**
     * The factory receives the "questionnaire_uri" extra, or an empty string when the intent lacks
     * it; the view model is created lazily on first access inside setContent.
     */
    private val viewModel: QuestionnaireViewModel by viewModels { QuestionnaireViewModelFactory(applicationContext, intent?.getStringExtra("questionnaire_uri") ?: "") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val state by viewModel.result.collectAsStateWithLifecycle()
            val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()

            QuestionnaireScreen(
                model = state,
                onSubmit = remember(this@QuestionnaireActivity) {
                    QuestionnaireSubmitHandler(this@QuestionnaireActivity)
                },
                onClose = ::finish
            )

            // Dimmed overlay with a spinner while loading
            if (isLoading == true) {
                // Composed after the screen, so it is drawn on top of it; shown only when the flag
                // equals true.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = Color.White)
                }
            }
        }
    }
}
