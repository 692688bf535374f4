/*
 * Returns one of three values chosen by the constructor's kind: a new AllInOneParser for 0 and a
 * fixed reload log label for 1. Any other value publishes a ShowFrom(false) to
 * MainUiState.showFromState and returns Unit.
 */
package app.parse;

import app.main.MainUiState;

import app.parse2.AllInOneParser;

import selnevia.instagram.video.downloader.photo.data.ShowFrom;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BrowserReloadSupplier implements Function0 {
    public final int kind;

    public BrowserReloadSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new AllInOneParser();
            case 1:
                return "BrowserTT:: reload: ";
            default:
                // Setting the value replaces whatever ShowFrom observers of this shared state flow
                // held before.
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2 = MainUiState.showFromState;
                ShowFrom showFrom = new ShowFrom(false);
                mutableStateFlow2.getClass();
                mutableStateFlow2.setValue(showFrom);
                return Unit.INSTANCE;
        }
    }
}
