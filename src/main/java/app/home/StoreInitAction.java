/*
 * Callback that makes the parse view model paste from the clipboard using the captured context,
 * then returns Unit.
 */
package app.home;

import android.content.Context;

import app.main.ParseViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StoreInitAction implements Function0 {
    public final ParseViewModel store;
    public final Context context;

    public StoreInitAction(ParseViewModel parseViewModel, Context context) {
        this.store = parseViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        this.store.pasteFromClipboard(this.context);
        return Unit.INSTANCE;
    }
}
