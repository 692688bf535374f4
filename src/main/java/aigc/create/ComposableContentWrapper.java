/*
 * Composable content lambda whose kind picks which composable it renders. Kind 0 draws
 * AigcCreateScreenKt.ImagePickerCard from a String and a Function0. Every other kind draws
 * QuestionnaireScreenKt.DropDownView from a QuestionModel and QuestionnaireAnswers. The two
 * captured arguments are stored as Object and cast on each call, so kind and argument types must
 * be paired correctly at construction or the call throws ClassCastException.
 */
package aigc.create;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.questionnaire.QuestionnaireAnswers;

import kotlin.Unit;

import com.android.now.questionnaire.model.QuestionModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import questionnaire.ui.QuestionnaireScreenKt;

public final class ComposableContentWrapper implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The leading int parameter is not stored; only kind, first and second affect behaviour.
     */
    public ComposableContentWrapper(int i, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming Integer is ignored and RecomposeScopeImplKt.updateChangedFlags(1) is passed instead.
                AigcCreateScreenKt.ImagePickerCard((String) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Kinds other than 0 all land here and cast first and second to the questionnaire
            // types.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                QuestionnaireScreenKt.DropDownView((QuestionModel) this.first, (QuestionnaireAnswers) this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
