/*
 * Click action that logs an analytics event and then opens the QA screen. At invoke time it reads
 * the currently selected type from the shared MutableState, which must hold a String or null. It
 * stores that type under the "type" key of a Bundle and logs "login_vip_qa_click" with it. Finally
 * it starts QAActivity with the argument "parse_fail".
 */
package app.callbacks;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import app.download.EventAgent;
import selnevia.instagram.video.downloader.photo.qa.QAActivity;

public final class QaParseFailClickAction implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final MutableState selectedType;

    public QaParseFailClickAction(Context context, MutableState selectedType) {
        this.context = context;
        this.selectedType = selectedType;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = new Bundle();
        bundle.putString("type", (String) selectedType.getValue());
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        EventAgent.logEvent("login_vip_qa_click", bundle);
        QAActivity.IntentLauncher.start(context, "parse_fail");
        return kotlin.Unit.INSTANCE;
    }
}
