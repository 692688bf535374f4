/*
 * Holds the home, main and parse view models, the skin state and a completion callback; on invoke,
 * it draws InsHomeScreenKt.ParsePanel with them and a supplied Composer, then returns Unit.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home.viewmodel.HomeViewModel;
import app.main.MainViewModel;
import app.main.ParseViewModel;
import app.themes.skin.SkinUiState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileSectionContent implements Function2 {
    public final HomeViewModel host;
    public final MainViewModel session;
    public final ParseViewModel store;
    public final SkinUiState config;
    public final Function1 onDone;

    /**
     * The fields are set in the same order ParsePanel takes them: host, session, store, config,
     * then onDone.
     */
    public ProfileSectionContent(HomeViewModel homeViewModel, MainViewModel mainViewModel, ParseViewModel parseViewModel, SkinUiState skinUiState, Function1 onDone, int flags) {
        this.host = homeViewModel;
        this.session = mainViewModel;
        this.store = parseViewModel;
        this.config = skinUiState;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Uses the constant 24577 as the changed mask instead of any stored value, so every
        // invocation passes the same flags to ParsePanel.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        InsHomeScreenKt.ParsePanel(this.host, this.session, this.store, this.config, this.onDone, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
